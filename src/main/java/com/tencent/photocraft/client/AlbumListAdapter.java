/*
 * Feeds the album-choosing list from the activity's selectedAlbums, plus one trailing summary row
 * for the unselected albums when hasUnselected is set. getView inflates a row once, sizes its
 * cover, border and mask from the activity's gridSpacing, itemWidth, itemHeight and topOffset, and
 * keeps the child views in an AlbumViewHolder tag for reuse. Each bind then fills either a real
 * album or the summary row and starts an asynchronous cover load through the activity's
 * imageLoader.
 */
package com.tencent.photocraft.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.photocraft.R;

public class AlbumListAdapter extends BaseAdapter {
	final ChooseAlbum albumActivity;

	public AlbumListAdapter(ChooseAlbum albumActivity) {
		this.albumActivity = albumActivity;
	}

	@Override
	public int getCount() {
		// The extra row sits at index selectedAlbums.size(); with 4 albums and hasUnselected set,
		// the count is 5 and position 4 is the summary row.
		if (albumActivity.hasUnselected)
			return albumActivity.selectedAlbums.size() + 1;
		else
			return albumActivity.selectedAlbums.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the album list, which means the summary row, yield null.
		if (position < albumActivity.selectedAlbums.size())
			return albumActivity.selectedAlbums.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder = null;
		AlbumItem album = null;
		// album stays null for the summary row, and that selects the second branch below.
		if(position < albumActivity.selectedAlbums.size())
			album = albumActivity.selectedAlbums.get(position);
		
		if (convertView == null) {
			LayoutInflater li = (LayoutInflater) albumActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(R.layout.choose_album_item, null);

			holder = new AlbumViewHolder();

			holder.albumImage = (ImageView) convertView
					.findViewById(R.id.itemAlbumImage);
			holder.albumImageBorder = (ImageView) convertView
					.findViewById(R.id.itemAlbumImageBorder);
			holder.chooseIcon = (ImageView) convertView
					.findViewById(R.id.itemChoose);
			holder.title = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.photoCount = (TextView) convertView
					.findViewById(R.id.tvPhotoCount);
			holder.albumImageMask = (ImageView) convertView.findViewById(R.id.itemAlbumImageMask);

			// Sizes are applied only when a row is inflated; recycled rows keep the layout set
			// here.
			RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) holder.albumImage.getLayoutParams();
			parms.setMargins(albumActivity.gridSpacing, 0, 0, 0);
			parms.width = albumActivity.itemWidth;
			parms.height = albumActivity.itemHeight;
			holder.albumImage.setLayoutParams(parms);

			parms = (RelativeLayout.LayoutParams) holder.albumImageBorder.getLayoutParams();
			parms.setMargins(albumActivity.gridSpacing, 0, 0, 0);
			parms.width = albumActivity.itemWidth;
			parms.height = albumActivity.itemHeight;
			holder.albumImageBorder.setLayoutParams(parms);

			parms = (RelativeLayout.LayoutParams) holder.albumImageMask.getLayoutParams();
			// The mask sits itemHeight - topOffset down and is topOffset tall; for example,
			// itemHeight 200 and topOffset 40 give a 160-pixel top margin and a 40-pixel strip.
			parms.setMargins(albumActivity.gridSpacing, albumActivity.itemHeight-albumActivity.topOffset, 0, 0);
			parms.width = albumActivity.itemWidth;
			parms.height = albumActivity.topOffset;
			holder.albumImageMask.setLayoutParams(parms);
			
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}

		if (album != null) {
			// Visibility is reset on every bind because a recycled view may come from the summary
			// row, where these views were hidden.
			holder.albumImageBorder.setVisibility(View.VISIBLE);
			holder.chooseIcon.setVisibility(View.VISIBLE);

			holder.photoCount.setText(Integer.toString(album.imageCount));
			holder.title.setText(album.name);

			if (album.selected)
				holder.chooseIcon
						.setImageResource(R.drawable.album_state_chosen);
			else
				holder.chooseIcon
						.setImageResource(R.drawable.album_state_unchosen);

			String pathStr = "file://" + album.coverPath;
			albumActivity.imageLoader.displayImage(pathStr,holder.albumImage, albumActivity.imageOptions,
					new AlbumImageLoadingListener(this),
					new AlbumImageProgressListener(this));
		} else {
			// INVISIBLE rather than GONE keeps the space of the hidden border and icon, so the
			// summary row lines up with the album rows.
			holder.albumImageBorder.setVisibility(View.INVISIBLE);
			holder.chooseIcon.setVisibility(View.INVISIBLE);

			holder.title.setText("不常用相册");
			// This row shows the number of unselected albums, not a photo count.
			holder.photoCount.setText(Integer
					.toString(albumActivity.unselectedAlbums.size()));
			String unselectAlbumPathStr = "drawable://" + R.drawable.unused_albums_cover;
			
			albumActivity.imageLoader.displayImage(unselectAlbumPathStr, holder.albumImage,
					albumActivity.imageOptions,
					new UnselectedAlbumsImageLoadingListener(this),
					new UnselectedAlbumsImageProgressListener(this));
		}

		return convertView;
	}
}
