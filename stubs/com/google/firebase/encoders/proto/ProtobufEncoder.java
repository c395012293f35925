package com.google.firebase.encoders.proto;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Firebase's protobuf encoder: writes a messaging event in protobuf wire form
 * (field 1 project number as varint, 2 message id and 3 package name as strings; unset ones are
 * left out).
 */
public final class ProtobufEncoder {
    public void encode(Object value, OutputStream out) throws IOException {
        MessagingClientEventExtension event = (MessagingClientEventExtension) value;
        if (event.projectNumber != 0) {
            varint(out, 1 << 3);
            varint(out, event.projectNumber);
        }
        string(out, 2, event.messageId);
        string(out, 3, event.packageName);
    }

    private static void string(OutputStream out, int field, String value) throws IOException {
        if (value == null || value.isEmpty()) {
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        varint(out, field << 3 | 2);
        varint(out, bytes.length);
        out.write(bytes);
    }

    private static void varint(OutputStream out, long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
