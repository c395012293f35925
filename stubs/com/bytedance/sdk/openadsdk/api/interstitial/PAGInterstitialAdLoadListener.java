package com.bytedance.sdk.openadsdk.api.interstitial;

/** Stand-in for Pangle's load listener. */
public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(PAGInterstitialAd ad);
}
