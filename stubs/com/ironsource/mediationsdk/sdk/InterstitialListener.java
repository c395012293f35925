package com.ironsource.mediationsdk.sdk;

/** Stand-in for ironSource's interstitial listener: display and dismissal only. */
public interface InterstitialListener {
    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
