package com.ironsource.mediationsdk.logger;

import android.util.Log;

/** Stand-in for ironSource's logger, written to android.util.Log. */
public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        Log.v("IronSource " + name(), message);
    }
}
