package com.tencent.photocraft.services.database;

import java.util.ArrayList;

/**
 * items starts as an empty list, never null.
 */
public class TaskEntry {
    public int sequence;
    public String title;
    public String summary;
    public ArrayList items = new ArrayList();
}
