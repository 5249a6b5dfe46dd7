package com.tencent.photocraft.services.android;

import com.tencent.photocraft.services.android.transfer3.TransferEvents;
import com.tencent.photocraft.services.android.transfer.BindThread;

/**
 * Adds nothing to BindThread. startQueryTask starts one for each accepted query.
 */
final class QueryTask extends BindThread {
    QueryTask(final int type, final long id, final long tsO, final String cat,
            final TransferEvents listener) {
        super(type, id, tsO, cat, listener);
    }
}
