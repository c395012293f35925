package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

/**
 * Stand-in for a Pangle interstitial (an ad SDK): it fetches and draws nothing. It loads for a
 * non-empty slot id; showing it reports it showed, then was dismissed.
 */
public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String slotId, PAGInterstitialAdLoadListener loadListener) {
        if (!slotId.isEmpty()) {
            loadListener.onAdLoaded(new PAGInterstitialAd());
        }
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void show(Activity activity) {
        listener.onAdShowed();
        listener.onAdDismissed();
    }
}
