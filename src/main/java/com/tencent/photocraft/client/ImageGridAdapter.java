/*
 * Lays out each album in ChooseImageActivity.selectedAlbums as a title row followed by rows of up
 * to three images, and maps a flat list position back to its album and images. getCount,
 * getGroupAt, getItem and getItemViewType all walk the albums adding ceil(n/3)+1 positions per
 * album, so they must stay in step with each other. getView records each inflated view in
 * groupTitleViews or itemViews, so the two shared click listeners can update every view that shows
 * a given album.
 */
package com.tencent.photocraft.client;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.photocraft.R;
import com.tencent.photocraft.services.media.CommonUtils;
import com.tencent.photocraft.widget.SelectableImageView;

import java.util.HashSet;
import java.util.Set;

public class ImageGridAdapter extends BaseAdapter {
	final ChooseImageActivity chooseImage;

	/**
	 * Views are added at inflation; the click listeners find the ones for an album by matching the
	 * folder tag.
	 */
	Set<View> groupTitleViews = new HashSet<View>();
	Set<View> itemViews = new HashSet<View>();

	public ImageGridAdapter(ChooseImageActivity activity) {
		chooseImage = activity;
	}

	/**
	 * Walks the albums until the running position reaches position. An exact hit is the title row
	 * of album index; otherwise the row belongs to the previous album. With albums of 4 and 3
	 * images, position 0 is a title, 1-2 are rows, 3 is a title and 4 is a row, so position 3
	 * gives album 1 and position 2 gives album 0.
	 */
	public ScannedFolder getGroupAt(int position) {
		int index = 0;
		int current = 0;
		while (current < position && index < ChooseImageActivity.selectedAlbums.size()) {
			int group = ChooseImageActivity.selectedAlbums.get(index).items.size();
			current += (group + 3 - 1) / 3 + 1;
			++index;
		}

		if (current == position)
			return ChooseImageActivity.selectedAlbums.get(index);
		else
			return ChooseImageActivity.selectedAlbums.get(index - 1);
	}

	@Override
	public int getCount() {
		int count = 0;
		for (int ii = 0; ii < ChooseImageActivity.selectedAlbums.size(); ++ii) {
			int group = ChooseImageActivity.selectedAlbums.get(ii).items.size();
			// one title row plus one row per three images
			count += (group + 3 - 1) / 3 + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int index = 0;
		int current = 0;
		// Holds the position of the title of the last album passed, so the row's index within that
		// album can be worked out.
		int pre = 0;
		while (current < position) {
			if (index < ChooseImageActivity.selectedAlbums.size()) {
				pre = current;
				int group = ChooseImageActivity.selectedAlbums.get(index).items.size();
				current += (group + 3 - 1) / 3 + 1;
				++index;
			}
		}

		if (current == position)
			return ChooseImageActivity.selectedAlbums.get(index);
		else {
			// The row's index within the album, times three, gives its first image; in the example
			// above, position 2 has pre 0, so offset is 3 and the row starts at the fourth image.
			int offset = (position - pre - 1) * 3;
			ScannedFolder groupitem = ChooseImageActivity.selectedAlbums.get(index - 1);

			FileItem ret[] = new FileItem[3];
			int count = 0;
			int rs = 0;
			// Fills the three slots in order; slots past the album's last image end up null, e.g.
			// [item 3, null, null].
			while (count < 3) {
				if (offset + count < groupitem.items.size()) {
					rs = count;
					ret[rs] = groupitem.items.get(offset + count);
					++rs;
				} else
					ret[rs] = null;
				++count;
			}
			return ret;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		int index = 0;
		int current = 0;
		while (current < position) {
			if (index < ChooseImageActivity.selectedAlbums.size()) {
				int group = ChooseImageActivity.selectedAlbums.get(index).items.size();
				current += (group + 3 - 1) / 3 + 1;
				++index;
			}
		}
		// 0 marks a title row and 1 an image row, matching the two types given by
		// getViewTypeCount.
		if (current == position)
			return 0;
		else
			return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		ScannedFolder nodegp = getGroupAt(position);

		if (type == 1) {
			if (convertView == null) {
				convertView = chooseImage.getLayoutInflater().inflate(
						R.layout.choose_image_item, null);
				for (int ii = 0; ii < 3; ++ii) {
					SelectableImageView item = (SelectableImageView) convertView
							.findViewById(ChooseImageActivity.imageViewIds[ii]);
					ViewGroup.LayoutParams params = item.getLayoutParams();
					((LinearLayout.LayoutParams) params).setMargins(3, 0, 3, 0);
					((LinearLayout.LayoutParams) params).width = ChooseImageActivity.imageWidth;
					((LinearLayout.LayoutParams) params).height = ChooseImageActivity.imageWidth;
					item.setLayoutParams(params);
				}
				itemViews.add(convertView);
			}

			// The tag is reset on every bind because a recycled row may now show another album,
			// and GroupCheckClickListener matches rows by this tag.
			convertView.setTag(nodegp);

			FileItem images[] = (FileItem[]) getItem(position);
			for (int ii = 0; ii < 3; ++ii) {
				FileItem node = images[ii];
				SelectableImageView item = (SelectableImageView) convertView
						.findViewById(ChooseImageActivity.imageViewIds[ii]);
				if (node == null) {
					// Empty slots lose their tags and leave the layout, so a short last row shows
					// fewer cells.
					item.setTag(R.id.tag1, null);
					item.setTag(R.id.tag2, null);
					item.setVisibility(View.GONE);
				} else {
					// ImageItemClickListener reads the FileItem back from tag1 and the album from
					// tag2.
					item.setTag(R.id.tag1, node);
					item.setTag(R.id.tag2, nodegp);
					item.setVisibility(View.VISIBLE);
					item.setChecked(node.checked);
					item.setOnClickListener(itemClickListener);

					int mediaType = CommonUtils.mediaType(node.path);
					if (mediaType == 1) {
						String path = "file://" + node.path;
						ImageLoader.getInstance().displayImage(
								path,
								item.getImageView(),
								chooseImage.imageOptions,
								new ImageLoadLogListener(this),
								new ImageLoadProgressListener(this));
					} else {
						item.getImageView().setImageResource(
								R.drawable.album_logo_default_video);
					}
				}
			}
		} else {
			if (convertView == null) {
				convertView = chooseImage.getLayoutInflater().inflate(
						R.layout.choose_image_group_title, null);
				groupTitleViews.add(convertView);
			}
			convertView.setTag(nodegp);

			TextView textView = (TextView) convertView
					.findViewById(R.id.title);
			textView.setText(nodegp.name);

			textView = (TextView) convertView.findViewById(R.id.checkbox);
			textView.setText(nodegp.isAllChecked() ? ChooseImageActivity.cancelAllText : ChooseImageActivity.selectAllText);
			// A click anywhere on a title row toggles the whole album through
			// GroupCheckClickListener, which reads the folder from this view's tag.
			convertView.setOnClickListener(groupClickListener);
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * One listener of each kind is shared by all cells and title rows; each finds its target
	 * through view tags.
	 */
	View.OnClickListener itemClickListener = new ImageItemClickListener(this);
	View.OnClickListener groupClickListener = new GroupCheckClickListener(this);
}
