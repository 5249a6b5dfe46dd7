package com.tencent.photocraft.services.codec;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 2007, phone to server: reports an unbind (built by SYCUnbindProto). */
public class SYCUnbindReq extends WireMessage {
    SYCUnbindReq() { super(3); }

    public SYCUnbindReq build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static SYCUnbindReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new SYCUnbindReq(), data); }

    public void setPhoneId(long value) { set(1, value); }
    public long getPhoneId() { return getLong(1); }
    public void setPhoneToken(ByteString value) { set(2, value); }
    public ByteString getPhoneToken() { return getBytes(2); }
    public void setToken(ByteString value) { set(3, value); }
    public ByteString getToken() { return getBytes(3); }
}
