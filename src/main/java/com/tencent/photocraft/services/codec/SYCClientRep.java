package com.tencent.photocraft.services.codec;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 2005 reply: relay address, heartbeat cycle in seconds, session token, lock flag. */
public class SYCClientRep extends WireMessage {
    SYCClientRep() { super(5); }

    public SYCClientRep build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static SYCClientRep parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new SYCClientRep(), data); }

    public void setIp(String value) { set(1, value); }
    public String getIp() { return getString(1); }
    public void setPort(int value) { set(2, value); }
    public int getPort() { return getInt(2); }
    public void setCycle(int value) { set(3, value); }
    public int getCycle() { return getInt(3); }
    public void setToken(ByteString value) { set(4, value); }
    public ByteString getToken() { return getBytes(4); }
    public void setReportErrLog(boolean value) { set(5, value); }
    public boolean getReportErrLog() { return getBoolean(5); }
}
