package com.tencent.photocraft.services.database;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * putText replaces any earlier text for the same id.
 */
public class RecordBuffer {
    public HashMap textById = new HashMap();
    public ArrayList groups = new ArrayList();

    public void putText(int id, String text) {
        this.textById.put(id, text);
    }

    /**
     * Runs of records with the same kind share one group, and a new group starts whenever kind
     * changes. Worked example: kinds 1, 1, 2, 1 give three groups: [1, 1], [2], [1].
     */
    public void addRecord(int kind, int level, String message, long time) {
        RecordItem item = new RecordItem(this);
        item.level = level;
        item.timestamp = time;
        item.message = message;
        if (this.groups.size() == 0) {
            RecordGroup group = new RecordGroup(this);
            group.kind = kind;
            group.records.add(item);
            this.groups.add(group);
            return;
        }
        RecordGroup last = (RecordGroup) this.groups.get(this.groups.size() - 1);
        if (last.kind == kind) {
            last.records.add(item);
            return;
        }
        RecordGroup group = new RecordGroup(this);
        group.kind = kind;
        group.records.add(item);
        this.groups.add(group);
    }
}
