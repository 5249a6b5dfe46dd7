/*
 * Timer task that exits the services process when the client app has not been seen in the
 * foreground for at least 60 seconds and none of the busy flags (transferring, logging in, before
 * transfer, setting, scanning) is set.
 */
package com.tencent.photocraft.services.android.task;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.media.CommonUtils;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ProcessControl;

public class WatchClientTask extends ScheduledTask {
    @Override
    public void run() {
        boolean foreground = CommonUtils.isAppInForeground(AndroidGlobal.serviceContext);
        if (foreground) {
            AndroidGlobal.lastClientActiveTime = System.currentTimeMillis();
        }
        // Whole seconds since the app was last in the foreground, 0 right after a foreground
        // check; e.g. 59,999 ms gives 59 and no exit, 60,000 ms gives 60.
        int diff = (int) ((System.currentTimeMillis() - AndroidGlobal.lastClientActiveTime) / 1000);
        FileLogger.logInfo("TaskWatchClient.java", "检测客户端是否在前端:" + foreground + " 时长:" + diff + "秒");
        if (diff >= 60 && !AndroidGlobal.isTransferring && !AndroidGlobal.isLoggingIn && !AndroidGlobal.beforeTransfer && !AndroidGlobal.isSetting && !AndroidGlobal.isScanning) {
            ProcessControl.exitServicesNow(AndroidGlobal.serviceContext);
        }
    }
}
