package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.widget.SelectableImageView;

/**
 * Copies one cell's checked state into its FileItem and the album's checkedCount, then updates
 * that album's visible title labels.
 */
class ImageItemClickListener implements OnClickListener {
	final ImageGridAdapter adapter;

	ImageItemClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View view) {
		// The checked state is read from the view, and checkedCount moves by one in the same
		// direction.
		boolean checked = ((SelectableImageView) view).isChecked();
		FileItem item = (FileItem) view.getTag(R.id.tag1);
		ScannedFolder folder = (ScannedFolder) view.getTag(R.id.tag2);
		item.checked = checked;
		if (checked) {
			++folder.checkedCount;
		} else {
			--folder.checkedCount;
		}

		// Every kept title view tagged with this album is updated, since more than one may exist.
		for (View titleView : adapter.groupTitleViews) {
			Object nodegp = titleView.getTag();
			if (nodegp.equals(folder)) {
				TextView textView = (TextView) titleView
						.findViewById(R.id.checkbox);
				textView.setText(folder.isAllChecked() ? ChooseImageActivity.cancelAllText : ChooseImageActivity.selectAllText);
			}
		}

		adapter.chooseImage.updateSelectionText();
	}
}
