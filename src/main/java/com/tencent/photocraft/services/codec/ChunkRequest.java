package com.tencent.photocraft.services.codec;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 6008, phone to PC: one chunk of a file. */
public class ChunkRequest extends WireMessage {
    ChunkRequest() { super(6); }

    public static ChunkRequestBuilder newBuilder() { return new ChunkRequestBuilder(); }
    public ChunkRequest build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static ChunkRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new ChunkRequest(), data); }

    public void setTag(int value) { set(1, value); }
    public int getTag() { return getInt(1); }
    public void setFileSize(long value) { set(2, value); }
    public long getFileSize() { return getLong(2); }
    public void setPosition(long value) { set(3, value); }
    public long getPosition() { return getLong(3); }
    public void setLength(int value) { set(4, value); }
    public int getLength() { return getInt(4); }
    public void setData(ByteString value) { set(5, value); }
    public ByteString getData() { return getBytes(5); }
    public void setFileId(int value) { set(6, value); }
    public int getFileId() { return getInt(6); }
}
