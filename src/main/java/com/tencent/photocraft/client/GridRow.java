/*
 * Holds one row of the photo grid: either a date header with a photo count, or up to three photo
 * paths plus the group and index the first one came from. PhotoGridController builds these rows,
 * and PhotoGridAdapter reads them to pick the row layout and fill it.
 */
package com.tencent.photocraft.client;

public class GridRow {
	// 保存父亲，类比于 Java 的 Inner Class
    final PhotoGridController owner;

    private boolean isPhotoRow;   // true 是行； false是标题
    
    // 标题
    private String title; // titleView = "2011年11月1日"
    private String countText; // countView = "123张"

    // 照片
    private String paths[]; // 每行显示的照片信息
    PhotoGroup group;       // 照片所在的组
    /**
     * This is the index of paths[0] within group.photos; the adapter adds the column 0 to 2 to get
     * each photo's index.
     */
    int first;              // 第一张照片在组内的下标
    
    public GridRow(PhotoGridController owner)
    {
        this.owner = owner;
        
        isPhotoRow = false;
        title = null;
        countText = null;
        paths = new String[3];
    }

    // 返回标题信息
    public String getTitle()
    {
    	return title;
    }

    // 设定标题
    public void setHeader(int date, int nCount)
    {
    	isPhotoRow = false;

		// 根据日期（yyyyMMdd）生成标题
    	{
    		// Splits a yyyyMMdd int without zero padding. For example, 20111101 gives 2011年11月1日,
    		// and a count of 123 gives 123张.
    		int year = date/10000;
    		int month = date/100 % 100;
    		int day0 = date % 100;
    		
            //  设置title和countText
    		title = "";
    		title += year;
            title += "年";
    		title += month;
            title += "月";
    		title += day0;
            title += "日";
            
    		countText = "";
            countText += nCount;
            countText += "张";
    	}
    }

    // 设定的3张照片信息，空为null
    public void setPhotos(String s1, String s2, String s3)
    {
    	isPhotoRow = true;

    	paths[0] = s1;
    	paths[1] = s2;
    	paths[2] = s3;
    }

    public boolean isPhotoRow()
    {
    	return isPhotoRow;
    }

    /**
     * Returns the row's own array, not a copy; null entries mark empty cells.
     */
    public String[] getPaths()
    {
    	return paths;
    }

    public String getCountText()
    {
    	return countText;
    }

}
