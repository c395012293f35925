package com.google.firebase.platforminfo;

import android.content.Context;

/** Stand-in for Firebase's library version component: only its extractor type. */
public class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Context context);
    }
}
