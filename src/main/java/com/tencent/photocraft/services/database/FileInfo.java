package com.tencent.photocraft.services.database;

/**
 * size is package-private; only code in this package can read or set it.
 */
public class FileInfo {
    public String name;
    long size;
}
