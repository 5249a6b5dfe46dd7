package com.tencent.photocraft.services.database;

/**
 * Plain holder. addTime can be set but has no getter here, and unset fields stay 0 or null.
 */
public class AlbumRecord {
    private int albumId;
    private long addTime;
    private String name;
    private long checkTime;
    private String path;

    public int getAlbumId() {
        return this.albumId;
    }

    public long getCheckTime() {
        return this.checkTime;
    }

    public String getName() {
        return this.name;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
