package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 6008 reply: acknowledges one chunk. */
public class ChunkResponse extends WireMessage {
    ChunkResponse() { super(3); }

    public static ChunkResponse newBuilder() { return new ChunkResponse(); }
    public ChunkResponse build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static ChunkResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new ChunkResponse(), data); }

    public void setTag(int value) { set(1, value); }
    public int getTag() { return getInt(1); }
    public void setStartPosition(long value) { set(2, value); }
    public long getStartPosition() { return getLong(2); }
    public void setDataLength(long value) { set(3, value); }
    public long getDataLength() { return getLong(3); }
}
