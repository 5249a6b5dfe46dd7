/*
 * Replaces the selected albums for the current PC and phone, rebuilds the queue counts, and
 * restarts backup when anything is waiting. The scanning state is stored and announced both before
 * and after this work. isSetting is true for the whole run.
 */
package com.tencent.photocraft.services.process;

import android.content.Intent;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.AlbumNodeJson;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;

/**
 * Re-imports the album tree from albums on its own thread, then always broadcasts a successful
 * ResetAlbumResult with ErrCode 0.
 */
final class ResetAlbumThread extends Thread {
	final boolean hasNewAlbum;
	final AlbumNodeJson albums;
	final int msgId;
	final int requestOrder;

	ResetAlbumThread(boolean hasNewAlbum, AlbumNodeJson albums, int msgId,
			int requestorder) {
		this.hasNewAlbum = hasNewAlbum;
		this.albums = albums;
		this.msgId = msgId;
		this.requestOrder = requestorder;
	}

	@Override
	public void run() {

		AndroidGlobal.isSetting = true;
		// Scanning shows only when new albums were added, and either way it reads false again by
		// the end.
		if (hasNewAlbum)
			AndroidGlobal.isScanning = true;
		else
			AndroidGlobal.isScanning = false;

		ServicesStatusStore.setScanning(AndroidGlobal.serviceContext,
				AndroidGlobal.isScanning);
		ServiceCommandHandler.noticeTransferStatusChange();

		AndroidGlobal.dbHelper.saveSelectedAlbums(AndroidGlobal.pcId,
				AndroidGlobal.phoneId, albums);
		// All tasks are aborted after the new selection is saved and before the rows are synced;
		// ResyncThread passes true as the first sync flag where this passes false.
		AndroidGlobal.taskManager.abortAll();

		AndroidGlobal.dbHelper.syncAlbumsWithDatabase(AndroidGlobal.pcId,
				false, false);

		AndroidGlobal.waitForBackupFileCount = AndroidGlobal.dbHelper
				.countQueuedTransfers(AndroidGlobal.pcId);

		AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper
				.getPendingCount(AndroidGlobal.pcId);

		AndroidGlobal.needTry = true;
		AndroidGlobal.isScanning = false;

		// Backup is marked as needed only when the fresh count is positive. A count of zero leaves
		// beforeTransfer and taskManager as they were.
		if (AndroidGlobal.waitForBackupFileCount > 0) {
			AndroidGlobal.beforeTransfer = true;
			AndroidGlobal.taskManager.scanAndStart(true);
		}

		ServicesStatusStore.setScanning(AndroidGlobal.serviceContext,
				AndroidGlobal.isScanning);
		// isSetting drops before the last notice and the reply broadcast, so both follow the
		// settled state.
		AndroidGlobal.isSetting = false;
		ServiceCommandHandler.noticeTransferStatusChange();

		Intent intent = new Intent("com.tencent.photocraft.MSG");
		intent.setPackage(AndroidGlobal.serviceContext.getPackageName());
		intent.putExtra("MsgId", msgId);
		intent.putExtra("ResetAlbumResult", true);
		intent.putExtra("ErrCode", 0);
		intent.putExtra("ErrInfo", "");
		intent.putExtra("Requestorder", requestOrder);
		AndroidGlobal.serviceContext.sendBroadcast(intent);

		FileLogger.log("A2SProcess.java", "重置相册完成");
	}
}
