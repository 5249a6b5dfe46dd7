package com.tencent.photocraft.client;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

/**
 * Callbacks for thumbnail requests; only the one taking failReason does anything, logging the URI
 * and the reason.
 */
class ImageLoadLogListener extends com.b.a.b.f.c {
    final ImageGridAdapter adapter;

    ImageLoadLogListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void a(String imageUri, View view) {

    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        
    }

    public void a(String imageUri, View view, com.b.a.b.a.b failReason) {
        Log.d("ChooseImageActivity", "Image load fail: " + imageUri + ", FailReason:" + failReason.toString());
    }
}
