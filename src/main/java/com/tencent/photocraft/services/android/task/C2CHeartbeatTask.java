/*
 * Timer task that decides what to do with the phone-to-PC direct client on each run, making every
 * decision while holding directLock. While Wi-Fi is on, it does one of three things: it calls
 * connectDirect when files wait for backup and the PC reports a nonzero local port; it sends a
 * heartbeat on an existing client that is connected; or it closes that client once the waiting
 * count reaches zero. Only the chosen status message is logged, after the lock is released.
 */
package com.tencent.photocraft.services.android.task;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.FileLogger;

public class C2CHeartbeatTask extends ScheduledTask {
    @Override
    public void run() {
        String msg;
        // directClient is read several times below. Holding directLock keeps those reads consistent with
        // other code that takes the same lock.
        synchronized (AndroidGlobal.directLock) {
            if (AndroidGlobal.isWifiOn) {
                if (AndroidGlobal.directClient == null) {
                    // A waiting count of zero or less means nothing is queued, so no connection is
                    // started.
                    if (AndroidGlobal.waitForBackupFileCount <= 0) {
                        msg = "无文件上传,无心跳";
                    } else if (AndroidGlobal.isPcOnline && AndroidGlobal.pcLocalPort != 0) {
                        // pcLocalPort must be nonzero as well as isPcOnline, since a direct
                        // connection is only tried toward a known port.
                        AndroidGlobal.connectDirect();
                        msg = "开始连接";
                    } else {
                        msg = "pc不能直连,无心跳";
                    }
                } else {
                    if (AndroidGlobal.directClient.isConnected()) {
                        AndroidGlobal.directClient.sendHeartbeat();
                        msg = "发送心跳";
                    } else {
                        msg = "连接不可写";
                    }
                    // This check runs whether or not a heartbeat went out, so an idle client is
                    // closed even while it is not connected.
                    if (AndroidGlobal.waitForBackupFileCount == 0) {
                        FileLogger.log("TaskC2CHeartbeat.java", "无文件上传,主动断开直连通道");
                        AndroidGlobal.directClient.close();
                    }
                }
            } else {
                msg = "wifi不在线,无心跳";
            }
        }
        FileLogger.log("TaskC2CHeartbeat.java", "启动任务:TaskC2CHeartbeat:" + msg);
    }
}
