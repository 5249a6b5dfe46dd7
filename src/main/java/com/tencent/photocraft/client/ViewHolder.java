/*
 * Caches one grid row's child views so getView skips lookups on reuse. A header holder fills only
 * the two text fields and a photo holder only the two three-slot arrays, and the other fields stay
 * null.
 */
package com.tencent.photocraft.client;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder
{
    // 标题类控件
    public TextView titleView = null;    // 日期标题
    public TextView countView = null;

    // 照片控件
    public ImageView photoViews[] = new ImageView[3];
    public ImageView borderViews[] = new ImageView[3];

    // 初始化
    public ViewHolder()
    {
    	photoViews[0] = null;
    	photoViews[1] = null;
    	photoViews[2] = null;
    	
    	borderViews[0] = null;
    	borderViews[1] = null;
    	borderViews[2] = null;
    }
}
