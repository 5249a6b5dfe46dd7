package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 6011 reply; the phone reads no field of it. */
public class HeartbeatResponse extends WireMessage {
    HeartbeatResponse() { super(0); }

    public static HeartbeatResponse newBuilder() { return new HeartbeatResponse(); }
    public HeartbeatResponse build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static HeartbeatResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new HeartbeatResponse(), data); }
}
