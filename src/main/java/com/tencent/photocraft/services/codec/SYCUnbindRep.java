package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 2007 reply. */
public class SYCUnbindRep extends WireMessage {
    SYCUnbindRep() { super(1); }

    public SYCUnbindRep build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static SYCUnbindRep parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new SYCUnbindRep(), data); }

    public void setPhoneId(long value) { set(1, value); }
    public long getPhoneId() { return getLong(1); }
}
