package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 2006 reply: the phone id and its key (getName). */
public class CreateUinResponse extends WireMessage {
    CreateUinResponse() { super(2); }

    public static CreateUinResponse newBuilder() { return new CreateUinResponse(); }
    public CreateUinResponse build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static CreateUinResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new CreateUinResponse(), data); }

    public void setIdPhone(long value) { set(1, value); }
    public long getIdPhone() { return getLong(1); }
    public void setName(String value) { set(2, value); }
    public String getName() { return getString(2); }
}
