/*
 * Runs on a background thread to apply per-album image states sent by the UI: it saves each one,
 * resyncs albums with the database for the bound pc id, recounts queued and pending files, marks
 * scanning over, and starts a backup pass only when something is queued.
 */
package com.tencent.photocraft.services.process;

import com.tencent.photocraft.client.AlbumImagesStatus;
import com.tencent.photocraft.services.android.AndroidGlobal;

import java.util.ArrayList;

class AlbumStatusUpdateThread extends Thread {
    ArrayList<AlbumImagesStatus> albumStatuses;

    AlbumStatusUpdateThread(ArrayList<AlbumImagesStatus> albums) {
        super();
        albumStatuses = albums;
    }

    @Override
    public void run() {
        for (int i = 0; i < albumStatuses.size(); i++) {
            AndroidGlobal.dbHelper.saveImageStatus(albumStatuses.get(i));
        }
        AndroidGlobal.dbHelper.syncAlbumsWithDatabase(AndroidGlobal.pcId, true, false);
        AndroidGlobal.waitForBackupFileCount = AndroidGlobal.dbHelper.countQueuedTransfers(AndroidGlobal.pcId);

        AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper.getPendingCount(AndroidGlobal.pcId);

        AndroidGlobal.needTry = true;
        AndroidGlobal.isScanning = false;
        // 开始备份
        if (AndroidGlobal.waitForBackupFileCount > 0) {
            AndroidGlobal.beforeTransfer = true;
            AndroidGlobal.taskManager.scanAndStart(true);
        }
        // This is cleared only after the counts are updated and any backup has started, so the
        // broadcast that follows reports the finished update.
        AndroidGlobal.isUpdatingImage = false;
        ServiceCommandHandler.noticeTransferStatusChange();
    }
}
