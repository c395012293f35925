package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for an AppLovin MAX interstitial (an ad SDK): it fetches and draws nothing. It loads
 * for a non-empty unit id; showing it reports it displayed, then hidden.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        ready = !adUnitId.isEmpty();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            listener.onAdDisplayed();
            listener.onAdHidden();
        }
    }
}
