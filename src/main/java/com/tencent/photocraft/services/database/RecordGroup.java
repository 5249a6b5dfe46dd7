package com.tencent.photocraft.services.database;

import java.util.ArrayList;

public class RecordGroup {
    final RecordBuffer owner;
    public int date;
    public ArrayList records;

    /**
     * Starts with date 0 and an empty record list.
     */
    public RecordGroup(RecordBuffer buffer) {
        this.owner = buffer;
        this.date = 0;
        this.records = new ArrayList();
    }
}
