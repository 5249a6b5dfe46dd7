package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 4003, relay to phone: the PC came online. */
public class SvrPcStart extends WireMessage {
    SvrPcStart() { super(3); }

    public static SvrPcStart newBuilder() { return new SvrPcStart(); }
    public SvrPcStart build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static SvrPcStart parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new SvrPcStart(), data); }

    public void setClientId(long value) { set(1, value); }
    public long getClientId() { return getLong(1); }
    public void setLocalIp(String value) { set(2, value); }
    public String getLocalIp() { return getString(2); }
    public void setLocalPort(int value) { set(3, value); }
    public int getLocalPort() { return getInt(3); }
}
