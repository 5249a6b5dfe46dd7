package com.tencent.photocraft.client;

class TopPhotoRefreshTaskB implements Runnable {
    final DecodeTopPhotoTask task;
    
    TopPhotoRefreshTaskB(DecodeTopPhotoTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        // Posted to the UI thread once the primary bitmap is ready.
        task.page.setTopPhotoItemDrawable();
    }
}
