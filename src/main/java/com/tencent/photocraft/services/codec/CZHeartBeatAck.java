package com.tencent.photocraft.services.codec;

import com.a.a.er;

/** Body of the 2003 reply, with the fields of CZLoginAck. */
public class CZHeartBeatAck extends WireMessage {
    CZHeartBeatAck() { super(4); }

    public CZHeartBeatAck build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static CZHeartBeatAck parseFrom(byte[] data) throws er { return decode(new CZHeartBeatAck(), data); }

    public void setPcOnline(boolean value) { set(1, value); }
    public boolean getPcOnline() { return getBoolean(1); }
    public void setLocalIp(String value) { set(2, value); }
    public String getLocalIp() { return getString(2); }
    public void setLocalPort(int value) { set(3, value); }
    public int getLocalPort() { return getInt(3); }
    public void setServerAllowed(boolean value) { set(4, value); }
    public boolean getServerAllowed() { return getBoolean(4); }
}
