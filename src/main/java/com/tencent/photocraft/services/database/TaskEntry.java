package com.tencent.photocraft.services.database;

import java.util.ArrayList;

/**
 * items starts as an empty list, never null.
 */
public class TaskEntry {
    public int albumId;
    public String albumName;
    public String albumPath;
    public ArrayList items = new ArrayList();
}
