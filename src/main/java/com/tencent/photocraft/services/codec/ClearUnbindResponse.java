package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 2009 reply. */
public class ClearUnbindResponse extends WireMessage {
    ClearUnbindResponse() { super(1); }

    public static ClearUnbindResponse newBuilder() { return new ClearUnbindResponse(); }
    public ClearUnbindResponse build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static ClearUnbindResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new ClearUnbindResponse(), data); }

    public void setIdPhone(long value) { set(1, value); }
    public long getIdPhone() { return getLong(1); }
}
