package com.tencent.photocraft.services.codec;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/** Body of the 2008 reply: the encrypted unbind entries. */
public class UnbindInfoResponse extends WireMessage {
    UnbindInfoResponse() {
        super(2);
        values[2] = new ArrayList<byte[]>();
    }

    public static UnbindInfoResponse newBuilder() { return new UnbindInfoResponse(); }
    public UnbindInfoResponse build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static UnbindInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new UnbindInfoResponse(), data); }

    public void setIdPhone(long value) { set(1, value); }
    public long getIdPhone() { return getLong(1); }
    public void addEntry(ByteString value) { entries().add(value.toByteArray()); }
    public int getEntryCount() { return entries().size(); }
    public ByteString getEntry(int index) { return ByteString.copyFrom(entries().get(index)); }

    @SuppressWarnings("unchecked")
    private List<byte[]> entries() { return (List<byte[]>) values[2]; }
}
