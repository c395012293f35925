package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for ironSource's interstitial calls (an ad SDK): it fetches and draws nothing. An ad
 * loads when the SDK was started with a non-empty key; showing it reports it opened, then closed.
 */
public final class IronSource {
    private static String appKey = "";
    private static InterstitialListener listener;
    private static boolean ready;

    public static void init(Activity activity, String key) {
        ContextProvider.getInstance().updateAppContext(activity);
        appKey = key;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        ready = !appKey.isEmpty();
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial(String placementName) {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdClosed();
    }
}
