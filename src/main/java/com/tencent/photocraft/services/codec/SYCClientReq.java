package com.tencent.photocraft.services.codec;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 2005, phone to server: asks for the relay address (built by SYCClientProto). */
public class SYCClientReq extends WireMessage {
    SYCClientReq() { super(3); }

    public SYCClientReq build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static SYCClientReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new SYCClientReq(), data); }

    public void setRequestId(long value) { set(1, value); }
    public long getRequestId() { return getLong(1); }
    public void setUserId(long value) { set(2, value); }
    public long getUserId() { return getLong(2); }
    public void setToken(ByteString value) { set(3, value); }
    public ByteString getToken() { return getBytes(3); }
}
