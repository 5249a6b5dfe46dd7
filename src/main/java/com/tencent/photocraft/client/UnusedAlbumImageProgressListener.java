package com.tencent.photocraft.client;

import android.view.View;

/**
 * Progress callback for the extra row's picture request; it ignores every update.
 */
class UnusedAlbumImageProgressListener implements com.b.a.b.f.b{
	final AlbumListAdapter adapter;

	UnusedAlbumImageProgressListener(AlbumListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(String imageUri, View view, int current, int total) {
		
	}
}
