package com.google.firebase.messaging;

/** Stand-in for Firebase messaging's broadcast processor: its shrunk lock. */
public class FcmBroadcastProcessor {
    public static final Object c = new Object();
}
