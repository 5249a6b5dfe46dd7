/*
 * Loads the transfer records for the id from TransferTool.getPcId into page.transferTask. It then
 * sends message 2 to page.handler, so PhotoShowHandler adds them to the grid.
 */
package com.tencent.photocraft.client;

import android.os.Message;

import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.process.TransferTool;

class LoadPhotoListTask implements Runnable {
    final PhotoShowPage page;
    
    LoadPhotoListTask(PhotoShowPage page) {
        this.page = page;
    }
    
    @Override
    public void run() {
        try {
            long pcId = TransferTool.getPcId(page);
            AlbumDbHelper db = new AlbumDbHelper(page);
            page.transferTask = db.loadTransfers(pcId, 1);
            
            Message msg = new Message();
            msg.what = 2;
            page.handler.sendMessage(msg);
        } catch (Exception e) {
            // On any failure the stack trace is printed and no message is sent, so the grid is
            // left unchanged.
            e.printStackTrace();
        }
    }
}
