package com.tencent.photocraft.services.android;

import com.tencent.photocraft.services.android.transfer3.TransferEvents;
import com.tencent.photocraft.services.android.transfer.BindThread;

/**
 * Adds nothing to BindThread. startQueryTask starts one for each accepted query.
 */
final class QueryTask extends BindThread {
    QueryTask(final int taskId, final long idPc, final long idPhone, final String tmpKey,
            final TransferEvents listener) {
        super(taskId, idPc, idPhone, tmpKey, listener);
    }
}
