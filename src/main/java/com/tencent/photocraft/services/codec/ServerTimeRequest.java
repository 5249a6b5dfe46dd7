package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 5001, phone to server: asks for the server time. */
public class ServerTimeRequest extends WireMessage {
    ServerTimeRequest() { super(1); }

    public static ServerTimeRequestBuilder newBuilder() { return new ServerTimeRequestBuilder(); }
    public ServerTimeRequest build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static ServerTimeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new ServerTimeRequest(), data); }

    public void setValue(int value) { set(1, value); }
    public int getValue() { return getInt(1); }
}
