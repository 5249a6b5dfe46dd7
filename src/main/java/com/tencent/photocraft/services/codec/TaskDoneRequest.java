package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of command 6012, phone to PC: the counts at the end of a batch. */
public class TaskDoneRequest extends WireMessage {
    TaskDoneRequest() { super(10); }

    public static TaskDoneRequestBuilder create() { return new TaskDoneRequestBuilder(); }
    public TaskDoneRequest build() { return this; }
    public byte[] toBytes() { return encode(); }
    public static TaskDoneRequest parse(byte[] data) throws InvalidProtocolBufferException { return decode(new TaskDoneRequest(), data); }

    public void setId(int value) { set(1, value); }
    public int getId() { return getInt(1); }
    public void setFileTotal(int value) { set(2, value); }
    public int getFileTotal() { return getInt(2); }
    public void setFileOk(int value) { set(3, value); }
    public int getFileOk() { return getInt(3); }
    public void setPhotoTotal(int value) { set(4, value); }
    public int getPhotoTotal() { return getInt(4); }
    public void setPhotoOk(int value) { set(5, value); }
    public int getPhotoOk() { return getInt(5); }
    public void setVideoTotal(int value) { set(6, value); }
    public int getVideoTotal() { return getInt(6); }
    public void setVideoOk(int value) { set(7, value); }
    public int getVideoOk() { return getInt(7); }
    public void setFileFailed(int value) { set(8, value); }
    public int getFileFailed() { return getInt(8); }
    public void setWaitForBackupFileCount(int value) { set(9, value); }
    public int getWaitForBackupFileCount() { return getInt(9); }
    public void setReserved(int value) { set(10, value); }
    public int getReserved() { return getInt(10); }
}
