package com.google.android.material.textfield;

import android.text.Editable;

/** Stand-in for Material's text field: its length counter. */
public class TextInputLayout {
    public interface LengthCounter {
        int countLength(Editable editable);
    }
}
