/*
 * Run by BindFinalCallback after a confirmed bind, using the albums that callback holds. It marks
 * scanning around the database rebuild and restarts backup when the new count is positive.
 */
package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;

/**
 * Rebuilds the album rows after a final bind, like ResetAlbumThread, but leaves isSetting and
 * taskManager alone and sends no reply broadcast.
 */
class ResyncThread extends Thread {

	final BindFinalCallback parent;

	ResyncThread(BindFinalCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {

		AndroidGlobal.isScanning = true;
		ServicesStatusStore.setScanning(AndroidGlobal.serviceContext,
				AndroidGlobal.isScanning);
		ServiceCommandHandler.noticeTransferStatusChange();

		// AndroidGlobal.pcId already holds the new PC id here, since setPcId runs before this
		// thread is started.
		AndroidGlobal.dbHelper.saveSelectedAlbums(AndroidGlobal.pcId,
				AndroidGlobal.phoneId, parent.albums);
		// The first flag is true here, where ResetAlbumThread passes false.
		AndroidGlobal.dbHelper.syncAlbumsWithDatabase(AndroidGlobal.pcId,
				true, false);

		AndroidGlobal.waitForBackupFileCount = AndroidGlobal.dbHelper
				.countQueuedTransfers(AndroidGlobal.pcId);

		AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper
				.getPendingCount(AndroidGlobal.pcId);

		AndroidGlobal.needTry = true;
		AndroidGlobal.isScanning = false;

		// As in ResetAlbumThread, a zero count leaves beforeTransfer and the task manager
		// untouched.
		if (AndroidGlobal.waitForBackupFileCount > 0) {
			AndroidGlobal.beforeTransfer = true;
			AndroidGlobal.taskManager.scanAndStart(true);
		}

		ServicesStatusStore.setScanning(AndroidGlobal.serviceContext,
				AndroidGlobal.isScanning);
		ServiceCommandHandler.noticeTransferStatusChange();

	}
}
