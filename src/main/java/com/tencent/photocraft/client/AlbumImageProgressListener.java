package com.tencent.photocraft.client;

import android.view.View;

/**
 * Progress callback for album cover requests; it ignores every update.
 */
class AlbumImageProgressListener implements com.b.a.b.f.b{
	final AlbumListAdapter adapter;

	AlbumImageProgressListener(AlbumListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(String imageUri, View view, int current, int total) {
		
	}
}
