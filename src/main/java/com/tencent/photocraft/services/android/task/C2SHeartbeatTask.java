/*
 * Timer task that manages proxyClient, with every decision made while holding proxyLock. With no
 * client, it asks for a cloud connection when isReadyToBackup holds. With a client, it sends a
 * heartbeat when the global isConnected flag is set, and otherwise it may resend the login. It
 * closes the client when backup is not ready and both bind thread counters are zero, so a running
 * BindThread or BindFinishThread keeps the client open.
 */
package com.tencent.photocraft.services.android.task;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.FileLogger;

public class C2SHeartbeatTask extends ScheduledTask {
    @Override
    public void run() {
        String msg;
        synchronized (AndroidGlobal.proxyLock) {
            if (AndroidGlobal.proxyClient == null) {
                if (AndroidGlobal.isReadyToBackup()) {
                    AndroidGlobal.ensureCloudConnection();
                    msg = "开始连接";
                } else {
                    msg = "不满足连接条件,无心跳";
                }
            } else {
                if (AndroidGlobal.proxyClient.isConnected()) {
                    if (AndroidGlobal.isConnected) {
                        AndroidGlobal.proxyClient.sendHeartbeat();
                        msg = "发送心跳";
                    } else {
                        // Whole seconds since lastEventTime; a login is resent only for 31 to
                        // 35999, e.g. 30,999 ms gives 30 and no retry, 31,000 ms gives 31 and a
                        // retry.
                        long diff = (System.currentTimeMillis() - AndroidGlobal.lastEventTime) / 1000;
                        if (30 < diff && diff < 36000) {
                            FileLogger.log("TaskC2SHeartbeat.java", "再次尝试登录");
                            AndroidGlobal.proxyClient.sendLogin();
                        }
                        msg = "连接登录中";
                    }
                } else {
                    msg = "连接不可写";
                }
                // The close is checked after the message is chosen and regardless of whether the
                // client is writable; the two counters are raised by the bind threads for as long
                // as they run.
                if (!AndroidGlobal.isReadyToBackup() && AndroidGlobal.bindFinishThreadCount == 0 && AndroidGlobal.bindThreadCount == 0) {
                    FileLogger.log("TaskC2SHeartbeat.java", "无文件上传,主动断开中转通道");
                    AndroidGlobal.proxyClient.close();
                }
            }
        }
        FileLogger.log("TaskC2SHeartbeat.java", "启动任务:TaskC2SHeartbeat:" + msg);
    }
}
