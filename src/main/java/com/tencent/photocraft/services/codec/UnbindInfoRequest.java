package com.tencent.photocraft.services.codec;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/** Body of commands 2008 (query unbind entries) and 2009 (clear them), phone to server. */
public class UnbindInfoRequest extends WireMessage {
    UnbindInfoRequest() { super(2); }

    public static UnbindInfoRequestBuilder newBuilder() { return new UnbindInfoRequestBuilder(); }
    public UnbindInfoRequest build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static UnbindInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new UnbindInfoRequest(), data); }

    public void setIdPhone(long value) { set(1, value); }
    public long getIdPhone() { return getLong(1); }
    public void setEncryptedData(ByteString value) { set(2, value); }
    public ByteString getEncryptedData() { return getBytes(2); }
}
