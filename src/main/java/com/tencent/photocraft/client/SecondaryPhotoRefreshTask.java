/*
 * Posted to the UI thread after DecodeTopPhotoTask fills the secondary slot; it calls
 * page.setTopPhotoItemDrawable().
 */
package com.tencent.photocraft.client;

class SecondaryPhotoRefreshTask implements Runnable {
    final DecodeTopPhotoTask task;
    
    SecondaryPhotoRefreshTask(DecodeTopPhotoTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        task.page.setTopPhotoItemDrawable();
    }
}
