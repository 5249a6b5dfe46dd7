package com.tencent.photocraft.services.database;

public class RecordItem {
    final RecordBuffer owner;
    public int albumId;
    public long timestamp;
    public String fileName;

    /**
     * fileName starts as "", not null; albumId and timestamp start at 0.
     */
    public RecordItem(RecordBuffer buffer) {
        this.owner = buffer;
        this.albumId = 0;
        this.timestamp = 0;
        this.fileName = "";
    }
}
