package com.google.android.gms.tasks;

/** Stand-in for Play services' task factory. */
public final class Tasks {
    public static Task forResult(Object result) {
        return new Task(result);
    }
}
