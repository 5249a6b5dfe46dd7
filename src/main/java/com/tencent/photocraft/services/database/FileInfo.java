package com.tencent.photocraft.services.database;

/**
 * timestamp is package-private; only code in this package can read or set it.
 */
public class FileInfo {
    public String name;
    long timestamp;
}
