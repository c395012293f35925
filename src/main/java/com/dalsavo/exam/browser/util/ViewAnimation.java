package com.dalsavo.exam.browser.util;

import android.view.View;

public class ViewAnimation {
    /** Fades the view out, then hides it. */
    public static void fadeOut(final View view) {
        view.animate().alpha(0f).setDuration(500).withEndAction(() -> view.setVisibility(View.GONE));
    }
}
