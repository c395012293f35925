package com.applovin.exoplayer2.c;

/** Stand-in for the player library's shrunk decoder counters. */
public final class e_2 {
    /** Output buffers the decoder thread has counted and not yet published. */
    public int pendingOutputBuffers;
    /** Output buffers that readers may rely on once a() has run. */
    public int renderedOutputBufferCount;

    /** Brings the counters up to date. */
    public synchronized void a() {
        renderedOutputBufferCount += pendingOutputBuffers;
        pendingOutputBuffers = 0;
    }
}
