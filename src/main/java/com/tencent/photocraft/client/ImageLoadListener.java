package com.tencent.photocraft.client;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All three callbacks are empty, so start, success and failure of a load change nothing.
 */
class ImageLoadListener extends com.b.a.b.f.c
{
	final PhotoGridAdapter adapter;
	
	ImageLoadListener(PhotoGridAdapter adapter)
	{
		this.adapter = adapter;
	}

    @Override
    public void a(String imageUri, View view)
    {
    }
    
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage)
    {}
    
    @Override
    public void a(String imageUri, View view, com.b.a.b.a.b failReason)
    {}
}
