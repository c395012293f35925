package com.google.android.gms.tasks;

/** Stand-in for Play services' continuation. */
public interface Continuation {
    Object then(Task task);
}
