package com.tencent.photocraft.services.database;

public class RecordItem {
    final RecordBuffer owner;
    public int level;
    public long timestamp;
    public String message;

    /**
     * message starts as "", not null; level and timestamp start at 0.
     */
    public RecordItem(RecordBuffer buffer) {
        this.owner = buffer;
        this.level = 0;
        this.timestamp = 0;
        this.message = "";
    }
}
