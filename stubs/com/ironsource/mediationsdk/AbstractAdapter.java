package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.mediationsdk.demandOnly.b_2;
import com.ironsource.mediationsdk.logger.IronLog;

/** Stand-in for ironSource's network adapter (an ad SDK): it fetches nothing, it logs the load. */
public class AbstractAdapter {
    public void a(Context context, i_2 instance, b_2 smash) {
        IronLog.INTERNAL.verbose("load " + instance.a() + " with " + context);
    }
}
