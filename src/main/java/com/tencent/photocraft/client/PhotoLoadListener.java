/*
 * Receives image-loader callbacks for each grid photo. All three overrides are empty, so a load's
 * start, finish or failure adds nothing beyond what the loader's display options already show.
 */
package com.tencent.photocraft.client;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadListener extends SimpleImageLoadingListener
{
	final PhotoGridAdapter adapter;
	
	PhotoLoadListener(PhotoGridAdapter adapter)
	{
		this.adapter = adapter;
	}

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {}
    
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {}
}
