package com.applovin.exoplayer2;

import android.os.Bundle;

/** Stand-in for the player library's shrunk Bundleable: a value that can come from a Bundle. */
public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
