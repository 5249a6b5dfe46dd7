/*
 * Receives album scan events and forwards each to the Handler of the thread that built it.
 * Progress events raise foundCount by one, and the finish event starts the adapter's count
 * animation with that total.
 */
package com.tencent.photocraft.client;

import android.os.Handler;

class ScanCallback implements ScanListener {
    final DoingBackupAdapter owner;
    int foundCount;
    Handler handler;
    ScanCallback(DoingBackupAdapter owner)
    {
        this.owner = owner;
        foundCount = 0;
        // The Handler binds to the constructing thread's Looper, so foundCount is changed only on
        // that thread.
        handler = new Handler();
    }

    @Override
    public void onScanProgress() {
        handler.post(new IncrementCountTask(this));
    }

    @Override
    public void onScanFinish() {
        handler.post(new ScanFinishTask(this));
    }
}
