package com.tencent.photocraft.client;

/**
 * Calls refreshList on the handler's thread once loading has finished.
 */
class ImageListRefreshRunnable implements Runnable {
    final ImageListReadyThread adapterV2;

    ImageListRefreshRunnable(ImageListReadyThread adapterV2) {
        this.adapterV2 = adapterV2;
    }

    public void run() {
    	adapterV2.chooseImage.refreshList();
    }
}
