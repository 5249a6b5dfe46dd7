/*
 * Image-loading callbacks for grid cells in ImageGridAdapter; only a failure acts, logging the
 * URI, failure type and cause under the ChooseImageActivity tag.
 */
package com.tencent.photocraft.client;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadLogListener extends SimpleImageLoadingListener {
    final ImageGridAdapter adapter;

    ImageLoadLogListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onLoadingStarted(String imageUri, View view) {

    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A null cause adds nothing, so the line then ends with the failure type.
        Log.d("ChooseImageActivity", "Image load fail: " + imageUri + ", FailReason:" + failReason.getType()
                + (failReason.getCause() == null ? "" : ": " + failReason.getCause()));
    }
}
