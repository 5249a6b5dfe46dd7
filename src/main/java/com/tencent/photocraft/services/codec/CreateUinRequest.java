package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 2006, phone to server: asks for a new phone id. */
public class CreateUinRequest extends WireMessage {
    CreateUinRequest() { super(1); }

    public static CreateUinRequestBuilder newBuilder() { return new CreateUinRequestBuilder(); }
    public CreateUinRequest build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static CreateUinRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new CreateUinRequest(), data); }

    public void setValue(int value) { set(1, value); }
    public int getValue() { return getInt(1); }
}
