package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 6011, phone to PC on the direct link: heartbeat. */
public class HeartbeatRequest extends WireMessage {
    HeartbeatRequest() { super(1); }

    public static HeartbeatRequestBuilder newBuilder() { return new HeartbeatRequestBuilder(); }
    public HeartbeatRequest build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static HeartbeatRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new HeartbeatRequest(), data); }

    public void setValue(int value) { set(1, value); }
    public int getValue() { return getInt(1); }
}
