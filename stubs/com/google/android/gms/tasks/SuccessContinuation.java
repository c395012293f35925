package com.google.android.gms.tasks;

/** Stand-in for Play services' success continuation. */
public interface SuccessContinuation {
    Task then(Object result);
}
