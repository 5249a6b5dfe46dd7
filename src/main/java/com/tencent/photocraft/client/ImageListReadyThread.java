/*
 * Waits off the UI thread for AlbumLoader to finish, then posts a list refresh to the activity's
 * handler unless loading was stopped.
 */
package com.tencent.photocraft.client;

class ImageListReadyThread extends Thread {
    final ChooseImageActivity chooseImage;

    ImageListReadyThread( ChooseImageActivity chooseImage) {
        this.chooseImage = chooseImage;
    }

    public void run() {
    	AlbumLoader.waitIfLoading();
    	if( !AlbumLoader.isStopped()) {
    		chooseImage.handler.post(new ImageListRefreshRunnable(this));
    	}
    }
}
