package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 6007 reply: whether and from where to upload the file. */
public class StartResponse extends WireMessage {
    StartResponse() { super(4); }

    public static StartResponse newBuilder() { return new StartResponse(); }
    public StartResponse build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static StartResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new StartResponse(), data); }

    public void setTag(int value) { set(1, value); }
    public int getTag() { return getInt(1); }
    public void setUploadRequired(boolean value) { set(2, value); }
    public boolean isUploadRequired() { return getBoolean(2); }
    public void setStartPosition(long value) { set(3, value); }
    public long getStartPosition() { return getLong(3); }
    public void setFileId(int value) { set(4, value); }
    public int getFileId() { return getInt(4); }
}
