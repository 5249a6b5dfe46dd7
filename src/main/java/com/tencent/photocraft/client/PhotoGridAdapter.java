/*
 * Feeds PhotoGridController's rows to the grid view, reading controller.rows fresh on each call so
 * a rebuilt list takes effect after notifyDataSetChanged. Each row is either a date header (view
 * type 1) or a strip of up to three photos (view type 0). getView inflates and sizes a layout once
 * per new view, caches its child views in a ViewHolder tag, and then fills in text or starts image
 * loads through the controller's ImageLoader. Clicking a photo hands its group and its index
 * within that group to PhotoClickListener.
 */
package com.tencent.photocraft.client;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.photocraft.R;

/*----------------------------------------------------
 照片列表的适配器
----------------------------------------------------*/
public class PhotoGridAdapter extends BaseAdapter
{
    final PhotoGridController controller;

	public PhotoGridAdapter(PhotoGridController controller)
	{
        this.controller = controller;
	}
    
    /*----------------------------------------------------
	 返回行的数量
     ----------------------------------------------------*/
    @Override
    public int getCount() {
        // A null row list, as before the first rebuild, shows an empty grid.
        return (controller.rows == null) ? 0 : controller.rows.size();
    }

    /*----------------------------------------------------
     * 返回指定位置所对应的行
     ----------------------------------------------------*/
    @Override
    public Object getItem(int position) {
        return (controller.rows == null) ? null : controller.rows.get(position);
    }

    /*----------------------------------------------------
	 返回位置作为ID
     ----------------------------------------------------*/
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*----------------------------------------------------
	1、如果当前Item是日期说明，则为1
	2、如果当前Item是一些照片，则为0
     ----------------------------------------------------*/
    @Override
    public int getItemViewType(int position)
    {
    	// Header rows map to 1 and photo rows to 0. With no rows it answers 1, though getCount is
    	// then 0, so it is not asked.
    	return (controller.rows == null) ? 1 : (((GridRow) controller.rows.get(position)).isPhotoRow() ? 0 : 1);
    }

    /*----------------------------------------------------
	由于ItemViewType有两种，故ViewTypeCount也为2
     ----------------------------------------------------*/
    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values getItemViewType returns, so that the grid
        // recycles a view only into a row of the same type.
        return 2;
    }

    /*----------------------------------------------------
	返回指定Index的View

	@param
		position			行的索引号（从0开始）
    
	@param convertView
	如果这个View非空，就可以直接重用这个View，不需要在创建一个
	
	@param parent
	父控件
     ----------------------------------------------------*/
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // The type decides both which layout a new view inflates and which fields are filled
        // below.
        final int type = getItemViewType(position);

        // 获取信息
		GridRow row = (GridRow) getItem(position);

		// 使用ViewHolder机制
        ViewHolder holder = null;
        // The grid passes back only views of the same type, so a reused holder has the fields this
        // type needs. A new holder rides on the view as its tag, so later reuse skips the
        // findViewById lookups.
        if (convertView == null) {
			holder = new ViewHolder();

			// 没有已经存在的可重用的View，构建一个
            switch (type) {
                case 1: {
                    convertView =  controller.inflater.inflate(R.layout.photogrouptitletext, null);
                    holder.titleView = (TextView) convertView.findViewById(R.id.photogroupTitle);
                    holder.countView = (TextView) convertView.findViewById(R.id.photogroupTitleNum);
                    break;
                }
                case 0: {
                    convertView =  controller.inflater.inflate(R.layout.photoview_doingbackup, null);
                    // 记录照片控件
                    holder.photoViews[0] = (ImageView) convertView.findViewById(R.id.photoView0);
                    holder.photoViews[1] = (ImageView) convertView.findViewById(R.id.photoView1);
                    holder.photoViews[2] = (ImageView) convertView.findViewById(R.id.photoView2);
                    // 记录边框控件
                    holder.borderViews[0] = (ImageView) convertView.findViewById(R.id.photoborder0);
                    holder.borderViews[1] = (ImageView) convertView.findViewById(R.id.photoborder1);
                    holder.borderViews[2] = (ImageView) convertView.findViewById(R.id.photoborder2);

                    // 重新设定控制大小
                    for (int i=0; i<3; i++)
                    {
                        // Three equal squares sit with a 6 px gap before each. On a 720 px screen
                        // itemSize is 232, so the left edges are 6, 244 and 482 and the last
                        // square ends 6 px from the edge. Each border gets the same box as its
                        // photo. The LayoutParams casts assume each view's parent in
                        // photoview_doingbackup is a RelativeLayout.
                        int left = (controller.itemSize + 6) * i + 6;

                        // 照片控件
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.photoViews[i].getLayoutParams();
                        params.setMargins(left, 0, 0, 0);
                        params.width = controller.itemSize;
                        params.height = controller.itemSize;
                        holder.photoViews[i].setLayoutParams(params);

                        // 边框控件
                        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.borderViews[i].getLayoutParams();
                        params2.setMargins(left, 0, 0, 0);
                        params2.width = controller.itemSize;
                        params2.height = controller.itemSize;
                        holder.borderViews[i].setLayoutParams(params2);
                    }
                    break;
                }
            }


            // 保存 holder 为 新convertView的 tag
            convertView.setTag(holder);
		}else {
			// 获取已有的可以重用的 itemView
			holder = (ViewHolder) convertView.getTag();
		}

		// 自定义设定 item 的内容
        switch (type) {
            case 1: {
                if (holder.titleView != null) {
                    holder.titleView.setText(row.getTitle());
                }
                if (holder.countView != null) {
                    holder.countView.setText(row.getCountText());
                }
            	break;
            }
            case 0: {
                // A header-type holder leaves photoViews null, so this check skips filling when
                // the holder has no photo views.
                if (holder.photoViews[0] != null) {
                	String[] paths = row.getPaths();
                	for (int i=0; i<3; i++)
                	{
                		// rebuildRows fills cells left to right, so only trailing cells are null.
                		// They are made invisible rather than gone, which keeps the three-column
                		// spacing.
                		if (paths[i] != null)
                		{
                    		String url = "file://" + paths[i];

                            holder.photoViews[i].setVisibility(View.VISIBLE);
                            holder.borderViews[i].setVisibility(View.VISIBLE);
                            // Cancels any load still pending for this recycled view, so an image
                            // meant for the row it showed before cannot land on it after the new
                            // one.
                            controller.imageLoader.cancelDisplayTask(holder.photoViews[i]);
                            int fileType = controller.getFileType(url);
                            if(fileType == 2){
                                url = "drawable://" + R.drawable.album_logo_default_video;
                            }
                    		// New listener objects are made for every load; both have empty
                    		// callbacks, and the display options supply the placeholder images.
                    		controller.imageLoader.displayImage(url, holder.photoViews[i], controller.displayOptions
                    	            , new PhotoLoadListener(this), new PhotoLoadProgressListener(this));
                            // row.first + i is the photo's index in row.group.photos. For example,
                            // the second cell of a group's third photo row is 6 + 1 = 7.
                            holder.photoViews[i].setOnClickListener(new PhotoClickListener(row.group, row.first + i));
                		}
                		else
                		{
                			holder.photoViews[i].setVisibility(View.INVISIBLE);
                            holder.borderViews[i].setVisibility(View.INVISIBLE);
                		}
                	}
                }
                break;
            }
        }

        // 返回相关的View
        return convertView;
    }
}
