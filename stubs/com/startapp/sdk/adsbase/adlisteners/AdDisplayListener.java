package com.startapp.sdk.adsbase.adlisteners;

/** Stand-in for StartApp's display listener: display and dismissal only. */
public interface AdDisplayListener {
    void adDisplayed();

    void adHidden();
}
