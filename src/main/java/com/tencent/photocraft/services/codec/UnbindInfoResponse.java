package com.tencent.photocraft.services.codec;

import com.a.a.er;
import com.a.a.g;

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
    public static UnbindInfoResponse parseFrom(byte[] data) throws er { return decode(new UnbindInfoResponse(), data); }

    public void setIdPhone(long value) { set(1, value); }
    public long getIdPhone() { return getLong(1); }
    public void addEntry(g value) { entries().add(value.a_10()); }
    public int getEntryCount() { return entries().size(); }
    public g getEntry(int index) { return g.a(entries().get(index)); }

    @SuppressWarnings("unchecked")
    private List<byte[]> entries() { return (List<byte[]>) values[2]; }
}
