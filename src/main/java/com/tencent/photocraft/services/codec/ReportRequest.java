package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 6006, phone to PC: the counts of the batch. */
public class ReportRequest extends WireMessage {
    ReportRequest() { super(8); }

    public static ReportRequestBuilder newBuilder() { return new ReportRequestBuilder(); }
    public ReportRequest build() { return this; }
    public byte[] toByteArray() { return encode(); }
    public static ReportRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new ReportRequest(), data); }

    public void setTag(int value) { set(1, value); }
    public int getTag() { return getInt(1); }
    public void setTotal(int value) { set(2, value); }
    public int getTotal() { return getInt(2); }
    public void setDone(int value) { set(3, value); }
    public int getDone() { return getInt(3); }
    public void setPhotoTotal(int value) { set(4, value); }
    public int getPhotoTotal() { return getInt(4); }
    public void setPhotoOk(int value) { set(5, value); }
    public int getPhotoOk() { return getInt(5); }
    public void setVideoTotal(int value) { set(6, value); }
    public int getVideoTotal() { return getInt(6); }
    public void setVideoOk(int value) { set(7, value); }
    public int getVideoOk() { return getInt(7); }
    public void setFailed(int value) { set(8, value); }
    public int getFailed() { return getInt(8); }
}
