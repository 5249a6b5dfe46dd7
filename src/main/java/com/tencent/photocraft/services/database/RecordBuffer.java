package com.tencent.photocraft.services.database;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * putAlbumPath replaces any earlier path for the same album id.
 */
public class RecordBuffer {
    public HashMap albumPaths = new HashMap();
    public ArrayList groups = new ArrayList();

    public void putAlbumPath(int albumId, String path) {
        this.albumPaths.put(albumId, path);
    }

    /**
     * Runs of records with the same date share one group, and a new group starts whenever date
     * changes. Worked example: dates 1, 1, 2, 1 give three groups: [1, 1], [2], [1].
     */
    public void addRecord(int date, int albumId, String fileName, long time) {
        RecordItem item = new RecordItem(this);
        item.albumId = albumId;
        item.timestamp = time;
        item.fileName = fileName;
        if (this.groups.size() == 0) {
            RecordGroup group = new RecordGroup(this);
            group.date = date;
            group.records.add(item);
            this.groups.add(group);
            return;
        }
        RecordGroup last = (RecordGroup) this.groups.get(this.groups.size() - 1);
        if (last.date == date) {
            last.records.add(item);
            return;
        }
        RecordGroup group = new RecordGroup(this);
        group.date = date;
        group.records.add(item);
        this.groups.add(group);
    }
}
