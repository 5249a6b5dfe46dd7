package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

/**
 * Opens the full-screen pager on one backed-up photo, with every photo of its date group as pages.
 */
class PhotoClickListener implements View.OnClickListener {
    final PhotoGroup group;
    final int position;

    PhotoClickListener(PhotoGroup group, int position) {
        this.group = group;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String[] images = new String[group.getPhotoCount()];
        for (int i = 0; i < images.length; i++) {
            images[i] = "file://" + ((PhotoItem) group.photos.get(i)).getPath();
        }
        Intent intent = new Intent(v.getContext(), ImagePagerActivity.class);
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGES, images);
        intent.putExtra(ImagePagerActivity.EXTRA_POSITION, position);
        v.getContext().startActivity(intent);
    }
}
