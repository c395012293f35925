package com.ironsource.mediationsdk.demandOnly;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for ironSource's shrunk demand-only interstitial smash (an ad SDK): it records the
 * events it is handed and the error it failed with.
 */
public class b_2 {
    /** The adapter that loads this smash's instance. */
    public AbstractAdapter b = new AbstractAdapter();
    public final List<String> events = new ArrayList<>();
    private String state = "LOAD_IN_PROGRESS";

    public String i() {
        return state;
    }

    public void l(int eventId, Object[][] data) {
        String event = eventId + (data == null ? "" : " " + Arrays.deepToString(data));
        events.add(event);
        IronLog.INTERNAL.verbose("event " + event);
    }

    public void m(IronSourceError error) {
        state = "LOAD_FAILED";
        IronLog.INTERNAL.verbose("load failed " + error);
    }
}
