/*
 * Timer task that, once AndroidGlobal.isDone is set, runs a disk-to-database album sync for the
 * current pcId and logs whether the sync reported new files.
 */
package com.tencent.photocraft.services.android.task;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.FileLogger;

public class ScanDiskTask extends ScheduledTask {
    @Override
    public void run() {
        if (AndroidGlobal.isDone) {
            boolean ok = AndroidGlobal.dbHelper.syncAlbumsWithDatabase(AndroidGlobal.pcId, false, false);
            FileLogger.log("TaskScanDisk.java", "磁盘校验逻辑被触发,此次检测是否有新文件的结果是:" + ok);
            // The counters and needTry change only when the scan reports new files. Otherwise
            // the previous counts stay.
            if (ok) {
                // Both counts are read back from the database for the same pcId the sync used, so
                // they reflect what the sync just added.
                AndroidGlobal.waitForBackupFileCount = AndroidGlobal.dbHelper.countQueuedTransfers(AndroidGlobal.pcId);
                AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper.getPendingCount(AndroidGlobal.pcId);
                AndroidGlobal.needTry = true;
            }
        }
    }
}
