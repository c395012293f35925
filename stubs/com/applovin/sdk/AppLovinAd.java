package com.applovin.sdk;

/** Stand-in for an AppLovin ad: the zone it was loaded for. */
public final class AppLovinAd {
    public final String zoneId;

    AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }
}
