package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 6007, phone to PC: announces a file. */
public class StartRequest extends WireMessage {
    StartRequest() { super(8); }

    public static StartRequestBuilder newBuilder() { return new StartRequestBuilder(); }
    public StartRequest build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static StartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new StartRequest(), data); }

    public void setTag(int value) { set(1, value); }
    public int getTag() { return getInt(1); }
    public void setFilePath(String value) { set(2, value); }
    public String getFilePath() { return getString(2); }
    public void setModifyTime(long value) { set(3, value); }
    public long getModifyTime() { return getLong(3); }
    public void setFileSize(long value) { set(4, value); }
    public long getFileSize() { return getLong(4); }
    public void setCrc64(long value) { set(5, value); }
    public long getCrc64() { return getLong(5); }
    public void setFileName(String value) { set(6, value); }
    public String getFileName() { return getString(6); }
    public void setAlbumName(String value) { set(7, value); }
    public String getAlbumName() { return getString(7); }
    public void setExtraInfo(String value) { set(8, value); }
    public String getExtraInfo() { return getString(8); }
}
