/*
 * Image-loading callbacks that AlbumListAdapter attaches when it shows the drawable cover of the
 * unselected-albums row. The started, complete and failed hooks all have empty bodies, so a load's
 * outcome has no extra effect.
 */
package com.tencent.photocraft.client;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class UnselectedAlbumsImageLoadingListener extends SimpleImageLoadingListener {
    final AlbumListAdapter adapter;

    UnselectedAlbumsImageLoadingListener(AlbumListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onLoadingStarted(String imageUri, View view) {

    }
    
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
