/*
 * Progress callback that AlbumListAdapter passes with the unselected-albums cover load; its update
 * hook has an empty body.
 */
package com.tencent.photocraft.client;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class UnselectedAlbumsImageProgressListener implements ImageLoadingProgressListener{
	final AlbumListAdapter adapter;

	UnselectedAlbumsImageProgressListener(AlbumListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		
	}
}
