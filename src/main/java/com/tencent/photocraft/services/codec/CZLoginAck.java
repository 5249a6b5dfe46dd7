package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 2001 reply: whether the PC is online, its LAN address, whether the relay may be used. */
public class CZLoginAck extends WireMessage {
    CZLoginAck() { super(4); }

    public CZLoginAck build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static CZLoginAck parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new CZLoginAck(), data); }

    public void setPcOnline(boolean value) { set(1, value); }
    public boolean getPcOnline() { return getBoolean(1); }
    public void setLocalIp(String value) { set(2, value); }
    public String getLocalIp() { return getString(2); }
    public void setLocalPort(int value) { set(3, value); }
    public int getLocalPort() { return getInt(3); }
    public void setServerAllowed(boolean value) { set(4, value); }
    public boolean getServerAllowed() { return getBoolean(4); }
}
