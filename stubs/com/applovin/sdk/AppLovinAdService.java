package com.applovin.sdk;

/** Stand-in for AppLovin's ad service: an ad loads for a non-empty zone id, none for an empty one. */
public final class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (!zoneId.isEmpty()) {
            listener.adReceived(new AppLovinAd());
        }
    }
}
