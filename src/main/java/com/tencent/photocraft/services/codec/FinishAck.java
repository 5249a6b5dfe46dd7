package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 6005 reply. */
public class FinishAck extends WireMessage {
    FinishAck() { super(1); }

    public static FinishAck create() { return new FinishAck(); }
    public FinishAck build() { return this; }
    public byte[] toBytes() { return encode(); }
    public static FinishAck parse(byte[] data) throws InvalidProtocolBufferException { return decode(new FinishAck(), data); }

    public void setId(int value) { set(1, value); }
    public int getId() { return getInt(1); }
}
