/*
 * Applies an auto-backup setting change on a background thread and does nothing until startup is
 * done (isDone). isSetting stays true for the whole run. Turning auto backup off marks backup as
 * manually chosen and aborts every running task. The queued and pending counts are then
 * recomputed, a backup pass starts if anything is queued, and the transfer status is broadcast.
 */
package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;

final class AutoBackupThread extends Thread {
    final boolean autoBackup;

    AutoBackupThread(boolean _autoBackup) {
        this.autoBackup = _autoBackup;
    }

    @Override
    public void run() {
        if (AndroidGlobal.isDone) {
            AndroidGlobal.isSetting = true;

            if (autoBackup) {
                AndroidGlobal.isChoseBackup = false;
            } else {
                AndroidGlobal.isChoseBackup = true;
            }
            if (AndroidGlobal.isChoseBackup)
                AndroidGlobal.taskManager.abortAll();
            // 统计待备份图片数量
            AndroidGlobal.waitForBackupFileCount = AndroidGlobal.dbHelper.countQueuedTransfers(AndroidGlobal.pcId);
            AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper
                    .getPendingCount(AndroidGlobal.pcId);
            // 开始备份
            if (AndroidGlobal.waitForBackupFileCount > 0) {
                AndroidGlobal.beforeTransfer = true;
                AndroidGlobal.taskManager.scanAndStart(true);
            }
            AndroidGlobal.isSetting = false;
            ServiceCommandHandler.noticeTransferStatusChange();
        }
    }
}
