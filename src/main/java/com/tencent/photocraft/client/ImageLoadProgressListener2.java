package com.tencent.photocraft.client;

import android.view.View;

/**
 * Progress callbacks are ignored; the adapter reference is never read.
 */
class ImageLoadProgressListener2 implements com.b.a.b.f.b
{
	final PhotoGridAdapter adapter;

	ImageLoadProgressListener2(PhotoGridAdapter adapter)
	{
		this.adapter = adapter;
	}

    @Override
    public void a(String imageUri, View view, int current, int total) 
    {
    }
}
