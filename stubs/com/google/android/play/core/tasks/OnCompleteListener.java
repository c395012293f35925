package com.google.android.play.core.tasks;

/** Stand-in for Play Core's completion listener (shrunk name c). */
public interface OnCompleteListener {
    void c(Task task);
}
