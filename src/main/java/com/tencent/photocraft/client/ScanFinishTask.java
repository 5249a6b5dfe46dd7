/*
 * Posted when an album scan ends; it logs and starts the adapter's count animation with
 * foundCount. Posts on the same Handler run in order, so every earlier increment has already been
 * counted.
 */
package com.tencent.photocraft.client;

import com.tencent.photocraft.services.process.FileLogger;

class ScanFinishTask implements Runnable {
    final ScanCallback owner;
    ScanFinishTask(ScanCallback owner) {
        this.owner = owner;
    }

    public void run() {
        FileLogger.logWarn("DoingbackupAdapter.java", "RemindBackup:onScanFinish");
        owner.owner.startCountAnimation(owner.foundCount);
    }
}
