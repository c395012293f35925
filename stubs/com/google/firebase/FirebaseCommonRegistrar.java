package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Stand-in for Firebase's common registrar: its two shrunk version helpers. */
public class FirebaseCommonRegistrar {
    /** The app's minimum SDK as text, or "" when unknown. */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.minSdkVersion) : "";
    }

    /** An installer package name made fit for a version string: spaces and slashes become "_". */
    public static String b(String name) {
        return name.replace(' ', '_').replace('/', '_');
    }
}
