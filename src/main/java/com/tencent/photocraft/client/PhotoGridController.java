/*
 * Keeps photos grouped by date and turns the groups into the flat header-and-photo row list that
 * PhotoGridAdapter shows. addPhoto files each path into a group, creating and placing a new group
 * if needed. It then rebuilds the rows and notifies the adapter unless suspend() was called;
 * refresh() rebuilds and notifies either way. setInflater must run before the grid draws rows,
 * because getView inflates through this object. rows stays null until bindGridView has created the
 * adapter and a rebuild has run.
 */
package com.tencent.photocraft.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.photocraft.R;

import java.io.File;
import java.util.ArrayList;

public class PhotoGridController {
    private GridView gridView = null;           // 里边内容显示范围
    private PhotoGridAdapter adapter = null;    // 优化的ListAdapter

    LayoutInflater inflater;

    /**
     * Kept newest date first by addPhoto; rebuildRows walks it in that order, so headers appear
     * newest first.
     */
    private ArrayList groups = new ArrayList();  // 按日期组成照片的分组
    /**
     * Replaced by a new list on each rebuild, and null before the first one.
     */
    ArrayList rows = null;                      // 按照片分组，把照片整理为行显示的列表

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private int selectedPosition = -1;          // 当前选中的照片

    private int mode = 0;                       // 当前的模式
    private boolean autoBackup = false;         // 是否正在自动备份

    private int pageState = 117;                // 页面状态
    private boolean suspended = false;          // 挂起



    private int screenWidth;    //全局变量存储屏幕参数
    int itemSize;
    DisplayImageOptions displayOptions;
    

    public PhotoGridController(Activity parent)
    {
        screenWidth = parent.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // Three square cells with four 6 px gaps: 720 px gives (720 - 24) / 3 = 232, and integer
        // division drops any remainder.
        itemSize = (screenWidth - 6 * 4) / 3;
        
        // Every state without a ready image shows the default album logo. Images are cached in
        // memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of 4 and
        // has no alpha.
        displayOptions = new DisplayImageOptions.Builder()
    		.showImageOnLoading(R.drawable.album_logo_default)
    		.showImageForEmptyUri(R.drawable.album_logo_default)
    		.showImageOnFail(R.drawable.album_logo_default)
    		.resetViewBeforeLoading(true)
    		.cacheInMemory(true)
    		.cacheOnDisk(true)
    		.bitmapConfig(Bitmap.Config.RGB_565)
    		.build();
    }
    
    /*----------------------------------------------------
      按照片分组重建行显示的列表
     ----------------------------------------------------*/
    private void rebuildRows()
    {
    	// 清除
    	if (rows != null)
    	{
    		rows.clear();
    	}
    	rows = null;
    	rows = new ArrayList();

    	// 重新生成
    	for (int i=0; i<groups.size(); i++)
    	{
    		PhotoGroup g = (PhotoGroup) groups.get(i);

    		// Each group yields one header row and then ceil(n / 3) photo rows. For example, 7
    		// photos give rows starting at 0, 3 and 6, and the last of them holds one path.
    		int nCount = g.getPhotoCount();

    		// 添加头行
    		GridRow row = new GridRow(this);
    		row.setHeader(g.getDate(), nCount);
    		rows.add(row);

    		// 逐行添加
    		for (int j=0; j<nCount; j+=3)
    		{
				GridRow row2 = new GridRow(this);

    			String s1 = ((PhotoItem) g.photos.get(j)).getPath();
    			String s2 = null;
    			String s3 = null;
    			// Later cells are filled only while photos remain, so a short last row keeps null
    			// trailing paths.
    			if (j+1 < nCount)
    			{
    				s2 = ((PhotoItem) g.photos.get(j+1)).getPath();
    				if (j+2 < nCount)
    				{
        				s3 = ((PhotoItem) g.photos.get(j+2)).getPath();
    				}
    			}
	    		row2.setPhotos(s1, s2, s3);
	    		row2.group = g;
	    		row2.first = j;

	    		// 添加
	    		rows.add(row2);
    		}
    	}
    }
    
    public int getFileType(String path){
    	// Lower-casing makes the suffix test case-insensitive, so a.MP4 gives 2. Anything not
    	// listed, including a path with no extension, gives 0.
    	path = path.toLowerCase();
    	int type = 0; //0:其他 1:图片 2:视频
    	if (path.endsWith(".jpg") == true || path.endsWith(".bmp") == true
                || path.endsWith(".jpeg") == true
                || path.endsWith(".png") == true 
                || path.endsWith(".gif") == true) {
    		type = 1;
    	} else if(path.endsWith(".avi") == true 
                || path.endsWith(".rmvb") == true
                || path.endsWith(".rm") == true
                || path.endsWith(".asf") == true
                || path.endsWith(".divx") == true
                || path.endsWith(".mpg") == true
                || path.endsWith(".mpeg") == true
                || path.endsWith(".mpe") == true
                || path.endsWith(".wmv") == true
                || path.endsWith(".mp4") == true
                || path.endsWith(".mkv") == true
                || path.endsWith(".vob") == true) {
    		type = 2;
    	}
    	return type;
    }

    public void suspend()
    {
    	// Afterwards addPhoto only files photos into groups, and the caller calls refresh() to
    	// rebuild rows and update the grid. Nothing in this class clears the flag.
    	suspended = true;
    }
    public void addPhoto(int date, String path)
    {
    	// 添加
    	boolean found = false;
    	// A group with the same yyyyMMdd date takes the photo. PhotoGroup.addPhoto itself skips
    	// paths whose file is missing.
    	for (int i=0; i<groups.size(); i++)
    	{
    		PhotoGroup g = (PhotoGroup) groups.get(i);

    		// 是否是这个组
    		if (date == g.getDate())
    		{
    			g.addPhoto(path);
    			found = true;
    			break;
    		}
    	}

    	// 没找到，需要增加新组，注意找到合适的插入点
    	if (!found && new File(path).exists())
    	{
    		// A new group is made only for a file that exists, so a missing file does not leave an
    		// empty group behind.
    		PhotoGroup g = new PhotoGroup(this);
    		g.setDate(date);
    		g.addPhoto(path);
    		
    		// 被添加到groups里
    		for (int i=groups.size()-1; i>=0; i--)
    		{
    			// Scanning from the end, the new group goes right after the last group with a
    			// later date, which keeps dates in descending order. For example, adding 20120103
    			// to [20120105, 20120101] inserts it at index 1.
    			PhotoGroup tmp = (PhotoGroup) groups.get(i);
    			if (date < tmp.getDate())
    			{
    				groups.add(i+1, g);
    				found = true;
    				break;
    			}
    		}
    		// If no group has a later date, the new one is the newest and goes first.
    		if (!found)
    		{
        		groups.add(0, g);
    		}
    	}
    	
    	// 重建列表，通知gridView更新
    	if (adapter != null && !suspended)
    	{
    		// 重建列表
    		rebuildRows();
    		// 通知gridView更新
    		adapter.notifyDataSetChanged();
    	}

    }

    public void setInflater(LayoutInflater inflater)
    {
    	this.inflater = inflater;
    }
    /**
     * Each call makes a fresh adapter on the given grid, which reads this controller's rows.
     */
    public void bindGridView(GridView gridView)
    {
    	this.gridView = gridView;
    	
    	// 创建Adapter并绑定
    	adapter = new PhotoGridAdapter(this);

    	this.gridView.setAdapter(adapter);
    }

    // 正在备份
    public void setAutoBackup(boolean enable)
    {
    	pageState = 113;
    	autoBackup = enable;
    }

    // 刷新这个列表
    public void refresh()
    {
    	// 重建列表，并通知gridView更新
    	if (adapter != null)
    	{
    		// Unlike addPhoto, this ignores the suspended flag, so it is how a batch added while
    		// suspended gets shown.
    		rebuildRows();
    		adapter.notifyDataSetChanged();
    	}
    }

}
