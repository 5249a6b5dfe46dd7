/*
 * Runs startup work on a background thread: it refreshes network info and pauses 10 ms. Once
 * AndroidGlobal.isDone is set, it asks for a phone id if none exists and the network is up,
 * resyncs albums for the bound pc id and recounts queued and pending files. It starts no transfer
 * itself.
 */
package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;

final class StartupThread extends Thread {
    @Override
    public void run() {

        AndroidGlobal.refreshNetworkInfo(AndroidGlobal.serviceContext);
        try {
            sleep(10L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (AndroidGlobal.isDone) {
            if ((AndroidGlobal.phoneId == 0L) && AndroidGlobal.isNetOn) {
                FileLogger.log("A2SProcess.java", "应用程序打开，开始请求idphone");
                AndroidGlobal.connectIdPhone();
            }
            AndroidGlobal.dbHelper.syncAlbumsWithDatabase(AndroidGlobal.pcId, false, true);
            // 统计待备份图片数量
            AndroidGlobal.waitForBackupFileCount = AndroidGlobal.dbHelper.countQueuedTransfers(AndroidGlobal.pcId);
            AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper.getPendingCount(AndroidGlobal.pcId);
        }
    }
}
