/*
 * Static wrappers for two Android calls: making an adaptive icon from a content URI, and setting
 * initial editor text at offset 0.
 */
package com.applovin.exoplayer2.m;

import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

public final class PlatformApi {
    public static Icon createAdaptiveIcon(Uri value) {
        return Icon.createWithAdaptiveBitmapContentUri(value);
    }

    public static void setSurroundingSubText(EditorInfo info, CharSequence value) {
        info.setInitialSurroundingSubText(value, 0);
    }
}
