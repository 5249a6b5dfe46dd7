/*
 * Child views of one album row, found once at inflation and kept as the row's tag by
 * AlbumListAdapter.
 */
package com.tencent.photocraft.client;

import android.widget.ImageView;
import android.widget.TextView;

public class AlbumViewHolder {

	public ImageView albumImage = null;
	public ImageView albumImageBorder = null;
	public ImageView chooseIcon = null;
	public ImageView albumImageMask = null;
	public TextView title = null;
	public TextView photoCount = null;

}
