/*
 * Turns a loaded transfer list into grid content when message 2 arrives from LoadPhotoListTask. It
 * suspends the grid, adds each record's full path under its group's date, and counts the records
 * in page.transferFinishNum. It then rebuilds the grid once and updates the finish count in
 * whichever view the page is showing.
 */
package com.tencent.photocraft.client;

import android.os.Handler;
import android.os.Message;

import com.tencent.photocraft.services.database.RecordGroup;
import com.tencent.photocraft.services.database.RecordItem;

class PhotoShowHandler extends Handler {
    final PhotoShowPage page;
    
    PhotoShowHandler(PhotoShowPage page) {
        this.page = page;
        
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                if (page.transferTask != null) {
                    boolean refreshed = false;
                    // Suspending stops addPhoto from rebuilding rows for each record; refresh()
                    // below does it once for the whole batch.
                    page.photoGroupView.suspend();
                    for (int i = 0; i < page.transferTask.groups.size(); i++) {
                        RecordGroup g = (RecordGroup)page.transferTask.groups.get(i);
                        for (int j = 0; j < g.records.size(); j++) {
                            RecordItem item = (RecordItem)g.records.get(j);
                            // The full path is the album path picked by item.albumId, a slash, then the
                            // file name.
                            String prefix = (String)page.transferTask.albumPaths.get(item.albumId) + "/";
                            String path = prefix + item.fileName;
                            page.photoGroupView.addPhoto(g.date, path);
                            // Counted per record even when addPhoto skips a missing file; this
                            // handler only ever adds to the counter and never resets it.
                            page.transferFinishNum++;
                            refreshed = true;
                        }
                    }
                    if (refreshed) {
                        page.photoGroupView.refresh();
                        page.doingBackupView.hideNoPhotoBkg();
                    }
                    if (!page.isDoingBackupPage) {
                        page.backupStatusView.showFinishCount(page.transferFinishNum);
                    } else {
                        page.doingBackupView.updateFinishNum();
                    }
                }
                break;
            default:
                break;
        }
    }
}
