package com.tencent.photocraft.services.database;

/**
 * Plain holder with a getter and setter for every field. Nothing is checked, and unset fields stay
 * 0 or null.
 */
public class TransferStats {
    private int state;
    private long startTime;
    private String name;
    private int code;
    private long sizeBytes;
    private long endTime;

    public int getCode() {
        return this.code;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getName() {
        return this.name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return this.state;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSizeBytes() {
        return this.sizeBytes;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }
}
