/*
 * Posted to the UI thread after DecodeTopPhotoTask fills the primary slot; it calls
 * page.setTopPhotoItemDrawable().
 */
package com.tencent.photocraft.client;

class PrimaryPhotoRefreshTask implements Runnable {
    final DecodeTopPhotoTask task;
    
    PrimaryPhotoRefreshTask(DecodeTopPhotoTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        task.page.setTopPhotoItemDrawable();
    }
}
