package com.google.android.datatransport;

/** Stand-in for the data transport's transformer. */
public interface Transformer {
    Object apply(Object value);
}
