/*
 * Ends the two-second check window started by startCheckingNewPhotos.
 */
package com.tencent.photocraft.client;

class ReenableRunnable implements Runnable {
	final BackupStatusAdapter owner;

	ReenableRunnable(BackupStatusAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.canRefresh = true;
		// The status is requested at most once, however many messages were dropped during the
		// window.
		if (owner.pendingRefresh) {
			owner.photoShowPage.requestPhotoStatus();
		}
	}
}
