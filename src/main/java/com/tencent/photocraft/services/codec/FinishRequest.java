package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 6005, phone to PC: ends the bind. */
public class FinishRequest extends WireMessage {
    FinishRequest() { super(2); }

    public static FinishRequestBuilder create() { return new FinishRequestBuilder(); }
    public FinishRequest build() { return this; }
    public byte[] toBytes() { return encode(); }
    public static FinishRequest parse(byte[] data) throws InvalidProtocolBufferException { return decode(new FinishRequest(), data); }

    public void setId(int value) { set(1, value); }
    public int getId() { return getInt(1); }
    public void setSuccess(boolean value) { set(2, value); }
    public boolean getSuccess() { return getBoolean(2); }
}
