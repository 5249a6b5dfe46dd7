/*
 * Holds one photo's file path and modification time, both set by PhotoGroup.addPhoto. The time is
 * 0 until set, and it orders photos within a group.
 */
package com.tencent.photocraft.client;

public class PhotoItem {
	// 保存父亲，类比于 Java 的 Inner Class
    final PhotoGridController owner;

    private String path;   // photo path
    private long lastModified;
    
    public PhotoItem(PhotoGridController owner)
    {
        this.owner = owner;
        
        path = null;
        lastModified = 0;
    }

    public long getLastModified()
    {
    	return lastModified;
    }
    
    public String getPath()
    {
    	return path;
    }

    public void setLastModified(long modified)
    {
    	lastModified = modified;
    }

    public void setPath(String itemPath)
    {
    	path = itemPath;
    }
}
