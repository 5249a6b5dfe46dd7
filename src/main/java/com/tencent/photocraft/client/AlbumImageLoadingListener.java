package com.tencent.photocraft.client;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Callbacks passed with each album cover request; all three bodies are empty.
 */
class AlbumImageLoadingListener extends com.b.a.b.f.c {
    final AlbumListAdapter adapter;

    AlbumImageLoadingListener(AlbumListAdapter adapter) {
        this.adapter = adapter;
    }

    public void a(String imageUri, View view) {

    }
    
    public void a(String imageUri, View view, Bitmap loadedImage) {
        
    }

    public void a(String imageUri, View view, com.b.a.b.a.b failReason) {
    }
}
