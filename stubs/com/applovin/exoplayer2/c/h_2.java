package com.applovin.exoplayer2.c;

/** Stand-in for the player library's shrunk decoder reuse details; only passed through. */
public final class h_2 {
}
