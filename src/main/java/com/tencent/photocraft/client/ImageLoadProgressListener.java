package com.tencent.photocraft.client;

import android.view.View;

/**
 * Progress callback for thumbnail requests; it ignores every update.
 */
class ImageLoadProgressListener implements com.b.a.b.f.b{
	final ImageGridAdapter adapter;

	ImageLoadProgressListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(String imageUri, View view, int current, int total) {
		
	}
}
