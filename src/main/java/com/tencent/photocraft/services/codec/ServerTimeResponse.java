package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 5001 reply: the server time. */
public class ServerTimeResponse extends WireMessage {
    ServerTimeResponse() { super(1); }

    public static ServerTimeResponse newBuilder() { return new ServerTimeResponse(); }
    public ServerTimeResponse build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static ServerTimeResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new ServerTimeResponse(), data); }

    public void setServerTime(long value) { set(1, value); }
    public long getServerTime() { return getLong(1); }
}
