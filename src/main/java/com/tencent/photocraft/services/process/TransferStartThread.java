/*
 * Starts a scan-and-transfer pass off the caller's thread, only after startup has finished.
 */
package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;

final class TransferStartThread extends Thread {
    @Override
    public void run() {
        if (AndroidGlobal.isDone) {
            AndroidGlobal.taskManager.scanAndStart(true);
        }
    }
}
