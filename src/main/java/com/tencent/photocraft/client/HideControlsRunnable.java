package com.tencent.photocraft.client;

class HideControlsRunnable implements Runnable {
    final ImagePagerActivity activity;

    HideControlsRunnable(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runnable wrapper, so hideControls can be posted and removed through hideHandler.
        activity.hideControls();
    }
}
