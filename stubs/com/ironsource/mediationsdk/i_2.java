package com.ironsource.mediationsdk;

/** Stand-in for ironSource's shrunk auction instance: its waterfall string. */
public final class i_2 {
    private final String waterfall;

    public i_2(String waterfall) {
        this.waterfall = waterfall;
    }

    public String a() {
        return waterfall;
    }
}
