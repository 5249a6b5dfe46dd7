package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 6003 reply: the new key (getKey) and the PC name (getEncryptKey). */
public class BindAck extends WireMessage {
    BindAck() { super(3); }

    public static BindAck create() { return new BindAck(); }
    public BindAck build() { return this; }
    public byte[] toBytes() { return encode(); }
    public static BindAck parse(byte[] data) throws InvalidProtocolBufferException { return decode(new BindAck(), data); }

    public void setId(int value) { set(1, value); }
    public int getId() { return getInt(1); }
    public void setNewKey(String value) { set(2, value); }
    public String getNewKey() { return getString(2); }
    public void setPcName(String value) { set(3, value); }
    public String getPcName() { return getString(3); }
}
