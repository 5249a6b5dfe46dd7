package com.tencent.photocraft.client;

/**
 * Posted by showLastBackupTime to leave the finish screen after two seconds.
 */
class SwitchPageTask implements Runnable {
    final BackupStatusView owner;

    SwitchPageTask(BackupStatusView owner) {
        this.owner = owner;
    }

    public void run() {
        owner.photoPage.switchPage(false, 0, true);
    }

}
