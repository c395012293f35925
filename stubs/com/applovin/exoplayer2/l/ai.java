package com.applovin.exoplayer2.l;

/** Stand-in for the player library's shrunk cast helper: null passes. */
public final class ai {
    public static <T> T a(T value) {
        return value;
    }
}
