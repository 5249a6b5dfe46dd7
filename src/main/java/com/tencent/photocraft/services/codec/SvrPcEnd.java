package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 4001, relay to phone: the PC went offline. */
public class SvrPcEnd extends WireMessage {
    SvrPcEnd() { super(1); }

    public static SvrPcEnd newBuilder() { return new SvrPcEnd(); }
    public SvrPcEnd build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static SvrPcEnd parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new SvrPcEnd(), data); }

    public void setClientId(long value) { set(1, value); }
    public long getClientId() { return getLong(1); }
}
