package com.google.firebase.remoteconfig.internal;

/** Stand-in for Remote Config's container; only cast to. */
public class ConfigContainer {
}
