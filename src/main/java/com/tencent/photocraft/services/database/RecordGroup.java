package com.tencent.photocraft.services.database;

import java.util.ArrayList;

public class RecordGroup {
    final RecordBuffer owner;
    public int kind;
    public ArrayList records;

    /**
     * Starts with kind 0 and an empty record list.
     */
    public RecordGroup(RecordBuffer buffer) {
        this.owner = buffer;
        this.kind = 0;
        this.records = new ArrayList();
    }
}
