package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 6004, phone to PC: waits for the user to confirm the bind. */
public class AwaitRequest extends WireMessage {
    AwaitRequest() { super(2); }

    public static AwaitRequestBuilder create() { return new AwaitRequestBuilder(); }
    public AwaitRequest build() { return this; }
    public byte[] toBytes() { return encode(); }
    public static AwaitRequest parse(byte[] data) throws InvalidProtocolBufferException { return decode(new AwaitRequest(), data); }

    public void setId(int value) { set(1, value); }
    public int getId() { return getInt(1); }
    public void setWaitTime(int value) { set(2, value); }
    public int getWaitTime() { return getInt(2); }
}
