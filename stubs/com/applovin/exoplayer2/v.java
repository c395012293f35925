package com.applovin.exoplayer2;

/** Stand-in for the player library's shrunk media format; only passed through. */
public final class v {
}
