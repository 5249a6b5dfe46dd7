/*
 * Restarts transfers after startup when the last computed queue count is positive; it does not
 * recount, so it relies on a value set earlier.
 */
package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;

final class BackupResumeThread extends Thread {
    @Override
    public void run() {
        if (AndroidGlobal.isDone) {
            if (AndroidGlobal.waitForBackupFileCount > 0) {
                AndroidGlobal.beforeTransfer = true;
                AndroidGlobal.taskManager.scanAndStart(true);
            }
        }
    }
}
