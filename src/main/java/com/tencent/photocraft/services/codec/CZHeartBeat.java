package com.tencent.photocraft.services.codec;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 2003, phone to relay: heartbeat (built by CZHeartBeatProto). */
public class CZHeartBeat extends WireMessage {
    CZHeartBeat() { super(9); }

    public CZHeartBeat build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static CZHeartBeat parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new CZHeartBeat(), data); }

    public void setUserId(long value) { set(1, value); }
    public long getUserId() { return getLong(1); }
    public void setRequestId(long value) { set(2, value); }
    public long getRequestId() { return getLong(2); }
    public void setPhoneOnclientSecs(int value) { set(3, value); }
    public int getPhoneOnclientSecs() { return getInt(3); }
    public void setFileTotal(int value) { set(4, value); }
    public int getFileTotal() { return getInt(4); }
    public void setFileOk(int value) { set(5, value); }
    public int getFileOk() { return getInt(5); }
    public void setPhoneInfo(String value) { set(6, value); }
    public String getPhoneInfo() { return getString(6); }
    public void setAutoBackup(boolean value) { set(7, value); }
    public boolean getAutoBackup() { return getBoolean(7); }
    public void setQimei(String value) { set(8, value); }
    public String getQimei() { return getString(8); }
    public void setToken(ByteString value) { set(9, value); }
    public ByteString getToken() { return getBytes(9); }
}
