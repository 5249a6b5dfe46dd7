/*
 * Runs registerScanListener on its adapter again; scheduleRefresh posts it one second later.
 */
package com.tencent.photocraft.client;

class RefreshTask implements Runnable {
    final DoingBackupAdapter owner;
    RefreshTask(DoingBackupAdapter owner) {
        this.owner = owner;
    }

    public void run() {
        owner.registerScanListener();
    }
}
