package com.facebook.ads;

/** Stand-in for Meta Audience Network's interstitial listener: display and dismissal only. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed();

    void onInterstitialDismissed();
}
