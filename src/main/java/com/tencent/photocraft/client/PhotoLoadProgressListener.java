/*
 * Receives load progress for grid photos, with a new instance per load. The callback body is
 * empty, so progress is ignored.
 */
package com.tencent.photocraft.client;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class PhotoLoadProgressListener implements ImageLoadingProgressListener
{
	final PhotoGridAdapter adapter;

	PhotoLoadProgressListener(PhotoGridAdapter adapter)
	{
		this.adapter = adapter;
	}

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) 
    {
    }
}
