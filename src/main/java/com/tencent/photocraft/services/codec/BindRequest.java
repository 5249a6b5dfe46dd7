package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 6003, phone to PC: bind request. */
public class BindRequest extends WireMessage {
    BindRequest() { super(6); }

    public static BindRequestBuilder create() { return new BindRequestBuilder(); }
    public BindRequest build() { return this; }
    public byte[] toBytes() { return encode(); }
    public static BindRequest parse(byte[] data) throws InvalidProtocolBufferException { return decode(new BindRequest(), data); }

    public void setId(int value) { set(1, value); }
    public int getId() { return getInt(1); }
    public void setPhoneSoftVersion(long value) { set(2, value); }
    public long getPhoneSoftVersion() { return getLong(2); }
    public void setPhoneSysVersion(long value) { set(3, value); }
    public long getPhoneSysVersion() { return getLong(3); }
    public void setPhoneInfo(String value) { set(4, value); }
    public String getPhoneInfo() { return getString(4); }
    public void setPhoneName(String value) { set(5, value); }
    public String getPhoneName() { return getString(5); }
    public void setQimei(String value) { set(6, value); }
    public String getQimei() { return getString(6); }
}
