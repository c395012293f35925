package com.google.android.material.textfield;

import android.text.Editable;

/** Stand-in for Material's text field: its length counter and its shrunk state table. */
public class TextInputLayout {
    public static int[][] J0 = {{-android.R.attr.state_enabled}, {}};

    public interface LengthCounter {
        int a(Editable editable);
    }
}
