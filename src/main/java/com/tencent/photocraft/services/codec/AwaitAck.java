package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 6004 reply. */
public class AwaitAck extends WireMessage {
    AwaitAck() { super(2); }

    public static AwaitAck create() { return new AwaitAck(); }
    public AwaitAck build() { return this; }
    public byte[] toBytes() { return encode(); }
    public static AwaitAck parse(byte[] data) throws InvalidProtocolBufferException { return decode(new AwaitAck(), data); }

    public void setId(int value) { set(1, value); }
    public int getId() { return getInt(1); }
    public void setWaitTime(int value) { set(2, value); }
    public int getWaitTime() { return getInt(2); }
}
