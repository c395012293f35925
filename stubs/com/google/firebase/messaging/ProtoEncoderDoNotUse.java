package com.google.firebase.messaging;

import com.google.firebase.encoders.proto.ProtobufEncoder;

/** Stand-in for Firebase messaging's shared protobuf encoder. */
public final class ProtoEncoderDoNotUse {
    public static ProtobufEncoder a = new ProtobufEncoder();
}
