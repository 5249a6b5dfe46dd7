package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;

/**
 * Rebuilds the album rows after a final bind, like ResetAlbumThread, but leaves isSetting and
 * serverInfo alone and sends no reply broadcast.
 */
class ResyncThread extends Thread {

	final BindFinalCallback parent;

	ResyncThread(BindFinalCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {

		// Scanning is announced before the database work, so listeners see it for the whole
		// rebuild.
		AndroidGlobal.isScanning = true;
		ServicesStatusStore.setStatusFlag(AndroidGlobal.serviceContext,
				AndroidGlobal.isScanning);
		ServiceCommandHandler.noticeTransferStatusChange();

		AndroidGlobal.dbHelper.saveSelectedAlbums(AndroidGlobal.lastScanTime,
				AndroidGlobal.userId, parent.reply);
		// The first flag is true here, unlike the reset path.
		AndroidGlobal.dbHelper.syncAlbumsWithDatabase(AndroidGlobal.lastScanTime,
				true, false);

		AndroidGlobal.waitForBackupFileCount = AndroidGlobal.dbHelper
				.countQueuedTransfers(AndroidGlobal.lastScanTime);

		AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper
				.getPendingCount(AndroidGlobal.lastScanTime);

		AndroidGlobal.isStarted = true;
		AndroidGlobal.isScanning = false;

		if (AndroidGlobal.waitForBackupFileCount > 0) {
			AndroidGlobal.beforeTransfer = true;
			AndroidGlobal.serverInfo.scanAndStart(true);
		}

		ServicesStatusStore.setStatusFlag(AndroidGlobal.serviceContext,
				AndroidGlobal.isScanning);
		ServiceCommandHandler.noticeTransferStatusChange();

	}
}
