package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/** Stand-in for the player library's shrunk config value, as built from a Bundle. */
public final class o_2 implements g_2 {
    public final Bundle values;

    private o_2(Bundle values) {
        this.values = values;
    }

    public static o_2 b(Bundle bundle) {
        return new o_2(new Bundle(bundle));
    }
}
