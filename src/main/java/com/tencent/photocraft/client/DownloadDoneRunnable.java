/*
 * Closes the activity's progress dialog, then installs the package; pBar must already exist, as
 * UpdateConfirmListener creates it.
 */
package com.tencent.photocraft.client;

class DownloadDoneRunnable implements Runnable {
	final UpdateCheckActivity activity;
	DownloadDoneRunnable( UpdateCheckActivity updateActivity ) {
		this.activity = updateActivity;
	}
	public void run() {
		activity.pBar.cancel(); 
		activity.installApk();

	}
}
