package com.applovin.sdk;

/** Stand-in for an AppLovin ad, as its ad service hands it out. */
public final class AppLovinAd {
    AppLovinAd() {
    }
}
