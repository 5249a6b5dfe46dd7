/*
 * Calls refreshList on the handler's thread once ImageListReadyThread sees that loading has
 * finished.
 */
package com.tencent.photocraft.client;

class ImageListRefreshRunnable implements Runnable {
    final ImageListReadyThread readyThread;

    ImageListRefreshRunnable(ImageListReadyThread readyThread) {
        this.readyThread = readyThread;
    }

    public void run() {
    	readyThread.chooseImage.refreshList();
    }
}
