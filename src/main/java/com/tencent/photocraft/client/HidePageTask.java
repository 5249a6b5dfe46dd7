/*
 * Runs page.switchPage with false, 0 and false, the counterpart of ShowPageTask's call.
 */
package com.tencent.photocraft.client;

class HidePageTask implements Runnable {
    final PhotoShowPage page;
    
    HidePageTask(PhotoShowPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.switchPage(false, 0, false);
    }
}
