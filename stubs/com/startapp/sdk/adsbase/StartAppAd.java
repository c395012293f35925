package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Stand-in for a StartApp interstitial (an ad SDK): it fetches and draws nothing. Once loaded,
 * showing it reports it displayed, then hidden.
 */
public class StartAppAd {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            return false;
        }
        ready = false;
        listener.adDisplayed();
        listener.adHidden();
        return true;
    }
}
