package com.ironsource.environment;

import android.content.Context;

/** Stand-in for ironSource's context holder: the context the SDK was started with. */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Context applicationContext;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void updateAppContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
