package com.applovin.mediation;

/** Stand-in for AppLovin MAX's ad listener: display and dismissal only. */
public interface MaxAdListener {
    void onAdDisplayed();

    void onAdHidden();
}
