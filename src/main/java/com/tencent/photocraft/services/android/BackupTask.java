package com.tencent.photocraft.services.android;

import com.tencent.photocraft.services.android.transfer3.LinkEvents;
import com.tencent.photocraft.services.android.transfer.BindFinishThread;

/**
 * Adds nothing to BindFinishThread. startBackupTask passes its trialRun in as isResume.
 */
final class BackupTask extends BindFinishThread {
    BackupTask(final int type, final long id, final long tsO, final boolean isResume,
            final LinkEvents listener) {
        super(type, id, tsO, isResume, listener);
    }
}
