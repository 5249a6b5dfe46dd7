/*
 * Adds one to its ScanCallback's foundCount, once for each scan progress event posted to it.
 */
package com.tencent.photocraft.client;

class IncrementCountTask implements Runnable {
    final ScanCallback owner;
    IncrementCountTask(ScanCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.foundCount += 1;
    }
}
