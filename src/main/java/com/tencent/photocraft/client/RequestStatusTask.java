/*
 * A Runnable that calls page.requestPhotoStatus() wherever it is posted or run.
 */
package com.tencent.photocraft.client;

class RequestStatusTask implements Runnable {
    final PhotoShowPage page;
    
    RequestStatusTask(PhotoShowPage page) {
        this.page = page;
    }
    
    @Override
    public void run() {
        page.requestPhotoStatus();
    }
}
