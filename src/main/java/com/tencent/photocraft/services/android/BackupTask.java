package com.tencent.photocraft.services.android;

import com.tencent.photocraft.services.android.transfer3.LinkEvents;
import com.tencent.photocraft.services.android.transfer.BindFinishThread;

/**
 * Adds nothing to BindFinishThread.
 */
final class BackupTask extends BindFinishThread {
    BackupTask(final int taskId, final long idPc, final long idPhone, final boolean isBind,
            final LinkEvents listener) {
        super(taskId, idPc, idPhone, isBind, listener);
    }
}
