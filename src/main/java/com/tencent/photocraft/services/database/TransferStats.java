package com.tencent.photocraft.services.database;

/**
 * Plain holder with a getter and setter for every field. Nothing is checked, and unset fields stay
 * 0 or null.
 */
public class TransferStats {
    private int state;
    private long fileSize;
    private String name;
    private int albumId;
    private long crc64;
    private long timestamp;

    public int getAlbumId() {
        return this.albumId;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public String getName() {
        return this.name;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return this.state;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getCrc64() {
        return this.crc64;
    }

    public void setCrc64(long crc64) {
        this.crc64 = crc64;
    }
}
