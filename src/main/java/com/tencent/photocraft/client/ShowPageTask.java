/*
 * Calls page.switchPage(true, ..., false) with page.transferNum as it is when the task runs, not
 * when the task is built.
 */
package com.tencent.photocraft.client;

class ShowPageTask implements Runnable {
    final PhotoShowPage page;
    
    ShowPageTask(PhotoShowPage page) {
        this.page = page;
    }
    
    @Override
    public void run() {
        page.switchPage(true, page.transferNum, false);
    }
}
