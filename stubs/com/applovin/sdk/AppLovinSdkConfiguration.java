package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's configuration, handed to its start listener. */
public final class AppLovinSdkConfiguration {
}
