package com.tencent.photocraft.services.android.task;

import com.tencent.photocraft.services.android.AndroidGlobal;

public class FlagResetTask extends ScheduledTask {
    @Override
    public void run() {
        // If isReady was not set again since the previous run, taskManager is marked dirty.
        if (AndroidGlobal.isDone) {
            if (AndroidGlobal.isReady) {
                AndroidGlobal.isReady = false;
            } else {
                AndroidGlobal.taskManager.scanAndStart(true);
            }
        }
    }
}
