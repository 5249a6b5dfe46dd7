/*
 * Holds one date's photos, newest file first, as PhotoItem entries built only from paths that
 * exist on disk. PhotoGridController creates one group per date and reads photos and the date when
 * it builds rows.
 */
package com.tencent.photocraft.client;

import java.io.File;
import java.util.ArrayList;

public class PhotoGroup {
    
    final PhotoGridController owner;
    public ArrayList photos;
    
    public int date;  //存储日期信息

    int order;
    boolean collapsed;
    
    public PhotoGroup(PhotoGridController owner)
    {
        this.owner = owner;
        photos = new ArrayList();
        order = -1;
        collapsed = false;
    }
    
    /*----------------------------------------------------
    返回照片的数量
    ----------------------------------------------------*/
    public int getPhotoCount(){
        // This is the number of photos; the date field holds the group's date.
        return photos.size();
    }
    
    /*----------------------------------------------------
    设定这个照片组的日期信息
    ----------------------------------------------------*/
    public void setDate(int date)
    {
    	this.date = date;
    }
    
    // 增加照片
    public void addPhoto(String path)
    {
    	// 检查文件存在
    	File f = new File(path);
    	// Missing files are dropped silently, so the group's count can be lower than the number of
    	// paths it was offered.
    	if (!f.exists())
    	{
    		return;
    	}

    	// 构建PhotoItem
    	PhotoItem item = new PhotoItem(owner);
    	item.setPath(path);
    	item.setLastModified(f.lastModified());

    	// 下标从大到小找，插到第一个比它新的照片后面
    	boolean found = false;
    	// Scanning from the end, the item goes after the last entry that is strictly newer, which
    	// keeps lastModified in descending order. Ties land before existing entries with the same
    	// time. For example, [300, 200, 100] plus 200 inserts at index 1.
    	for (int i=photos.size()-1; i>=0; i--)
    	{
    		PhotoItem tmpItem = (PhotoItem) photos.get(i);
    		if (tmpItem.getLastModified() > item.getLastModified())
    		{
    			photos.add(i + 1, item);
    			found = true;
    			break;
    		}
    	}

    	// 插入到开头
    	if (!found)
    	{
    		photos.add(0, item);
    	}

    }

    /*----------------------------------------------------
    返回这个照片组的日期信息
    ----------------------------------------------------*/
    public int getDate()
    {
    	return date;
    }
}
