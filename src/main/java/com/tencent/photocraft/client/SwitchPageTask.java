/*
 * Asks the adapter's page to switchPage(false, 0, true). showLastBackupTime posts it two seconds
 * after showing the time.
 */
package com.tencent.photocraft.client;

class SwitchPageTask implements Runnable {
    final DoingBackupAdapter owner;

    SwitchPageTask(DoingBackupAdapter owner) {
        this.owner = owner;
    }

    public void run() {
        owner.photoPage.switchPage(false, 0, true);
    }

}
