package com.google.android.gms.tasks;

/** Stand-in for Play services' task: here always completed, holding its result. */
public class Task {
    private final Object result;

    Task(Object result) {
        this.result = result;
    }

    public boolean isComplete() {
        return true;
    }

    public Object getResult() {
        return result;
    }
}
