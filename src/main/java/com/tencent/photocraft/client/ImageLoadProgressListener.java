/*
 * Progress callback that ImageGridAdapter passes with each grid image load; its update hook has an
 * empty body.
 */
package com.tencent.photocraft.client;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageLoadProgressListener implements ImageLoadingProgressListener{
	final ImageGridAdapter adapter;

	ImageLoadProgressListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		
	}
}
