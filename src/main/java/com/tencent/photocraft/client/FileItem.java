/*
 * Holds one file entry, created with modifiedTime 0 and checked set to true.
 */
package com.tencent.photocraft.client;

class FileItem {
    public String name;
    public String path;
    public long modifiedTime;

    public boolean checked;

    public FileItem() {
        this.modifiedTime = 0L;
        this.checked = true;
    }

}
