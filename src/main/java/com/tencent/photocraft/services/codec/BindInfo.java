package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** The QR payload: the PC id and the temporary key of the bind request. */
public class BindInfo extends WireMessage {
    BindInfo() { super(2); }

    public static BindInfoBuilder newBuilder() { return new BindInfoBuilder(); }
    public BindInfo build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static BindInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new BindInfo(), data); }

    public void setIdPc(long value) { set(1, value); }
    public long getIdPc() { return getLong(1); }
    public void setTmpKey(String value) { set(2, value); }
    public String getTmpKey() { return getString(2); }
}
