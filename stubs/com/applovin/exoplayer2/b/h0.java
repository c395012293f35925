package com.applovin.exoplayer2.b;

import android.view.Window;

/** Stand-in for the player library's outlined Android 12 call on a window. */
public final class h0 {
    /** Keeps other apps' overlay windows off this window (needs HIDE_OVERLAY_WINDOWS). */
    public static void h(Window window) {
        window.setHideOverlayWindows(true);
    }
}
