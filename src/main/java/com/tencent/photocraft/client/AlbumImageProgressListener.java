/*
 * Progress callback that AlbumListAdapter passes with each album cover load; its update hook has
 * an empty body.
 */
package com.tencent.photocraft.client;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class AlbumImageProgressListener implements ImageLoadingProgressListener{
	final AlbumListAdapter adapter;

	AlbumImageProgressListener(AlbumListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		
	}
}
