package com.google.firebase.messaging.reporting;

/** Stand-in for Firebase messaging's reported event, with the values it carries. */
public final class MessagingClientEventExtension {
    public long projectNumber;
    public String messageId;
    public String packageName;
}
