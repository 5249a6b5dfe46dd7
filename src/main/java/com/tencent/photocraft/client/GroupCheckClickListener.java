package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.widget.SelectableImageView;

/**
 * Toggles a whole album. If isAllChecked holds, every image is unchecked and checkedCount goes to 0.
 * Otherwise every image is checked and checkedCount becomes the item count.
 */
class GroupCheckClickListener implements OnClickListener {
    final ImageGridAdapter adapter;

    GroupCheckClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
    	ScannedFolder folder = (ScannedFolder) view.getTag();
    	boolean bcheck = false;
    	if(folder.isAllChecked()) {
    		folder.checkedCount = 0;
    		TextView textView = (TextView)view.findViewById(R.id.checkbox);
    		textView.setText(ChooseImageActivity.selectAllText);
    		bcheck = false;
    	} else {
    		// checkedCount must match the number of checked items, because ImageItemClickListener
    		// later adjusts it one at a time.
    		folder.checkedCount = folder.items.size();
    		TextView textView = (TextView)view.findViewById(R.id.checkbox);
    		textView.setText(ChooseImageActivity.cancelAllText);
    		bcheck = true;
    	}
    	for(int ii = 0; ii< folder.items.size(); ++ii) {
    		FileItem node = folder.items.get(ii);
    		node.checked = bcheck;
    	}
    	
        // Only kept image rows currently tagged with this album are updated. Other rows pick up
        // node.checked when getView next binds them.
        for (View itemView : adapter.itemViews) {
            Object tag = itemView.getTag();
            if (tag.equals(folder)) {
            	for(int ii = 0; ii< 3; ++ii) {
            		SelectableImageView item = (SelectableImageView)itemView.findViewById(ChooseImageActivity.imageViewIds[ii]);
            		item.setChecked(bcheck);
            	}
            }
        }
        adapter.chooseImage.updateSelectionText();
    }
}
