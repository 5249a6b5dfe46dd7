package com.tencent.photocraft.services.database;

/**
 * Plain holder. startTime can be set but has no getter here, and unset fields stay 0 or null.
 */
public class TransferRecord {
    private int status;
    private long startTime;
    private String name;
    private long endTime;
    private String message;

    public int getStatus() {
        return this.status;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getName() {
        return this.name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return this.message;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
