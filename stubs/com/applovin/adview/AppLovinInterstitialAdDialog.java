package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/** Stand-in for AppLovin's interstitial: showing a loaded ad reports it displayed, then hidden. */
public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener listener;

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        listener = displayListener;
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad != null && listener != null) {
            listener.adDisplayed(ad);
            listener.adHidden(ad);
        }
    }
}
