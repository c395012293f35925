package com.google.firebase.remoteconfig.internal;

/** Stand-in for Remote Config's fetch handler; its response is only cast to. */
public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
