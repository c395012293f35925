package com.journeyapps.barcodescanner;

import android.app.Activity;

/** Stand-in for the embedded barcode scanner's capture manager (a camera device). */
public class CaptureManager {
    /** The scanner's activity. */
    public final Activity activity;

    public CaptureManager(Activity activity) {
        this.activity = activity;
    }
}
