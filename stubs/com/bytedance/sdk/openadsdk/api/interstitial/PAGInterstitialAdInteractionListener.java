package com.bytedance.sdk.openadsdk.api.interstitial;

/** Stand-in for Pangle's interaction listener: display and dismissal only. */
public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdDismissed();
}
