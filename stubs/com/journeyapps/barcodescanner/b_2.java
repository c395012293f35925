package com.journeyapps.barcodescanner;

import android.app.Activity;

/** Stand-in for the embedded barcode scanner's shrunk capture manager (a camera device). */
public class b_2 {
    /** The scanner's activity. */
    public final Activity a;

    public b_2(Activity activity) {
        a = activity;
    }
}
