package com.applovin.exoplayer2.l;

/** Stand-in for the player library's shrunk assertions: null is refused. */
public final class a_2 {
    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
