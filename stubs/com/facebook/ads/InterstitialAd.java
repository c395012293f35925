package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for a Meta Audience Network interstitial (an ad SDK): it fetches and draws nothing. It
 * loads for a non-empty placement id; showing it reports it displayed, then dismissed.
 */
public class InterstitialAd {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        loaded = !placementId.isEmpty();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed();
        listener.onInterstitialDismissed();
        return true;
    }
}
