/*
 * Background thread that rebuilds ChooseImageActivity.selectedAlbums from the album database for
 * the current PC id. It turns each stored album that has files into a ScannedFolder with every
 * file checked, then clears AlbumLoader's loading flag.
 */
package com.tencent.photocraft.client;

import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.database.FileInfo;
import com.tencent.photocraft.services.database.TaskEntry;
import com.tencent.photocraft.services.process.TransferTool;

import java.util.ArrayList;

final class LocalAlbumScanThread extends Thread {
    
    public void run() {
        AlbumDbHelper dbHelper = new AlbumDbHelper(AlbumCrossApplication.instance());
        ArrayList<TaskEntry> taskList = null;
        try {
            taskList = dbHelper.loadAlbumsWithFiles(TransferTool.getPcId(AlbumCrossApplication.instance()));
        }
        catch (Exception e) {
            taskList = new ArrayList<TaskEntry>();
        }
        
        for (int ii = 0; ii < taskList.size(); ++ii) {
            TaskEntry task = taskList.get(ii);
            if (task.items.isEmpty()) {
                continue;
            }
            
            ScannedFolder gpItem = new ScannedFolder(task.albumName, task.albumPath);
            // Each file path is built by appending the name straight onto validPath; no separator
            // is added in the loop.
            String validPath = AlbumUtils.addTrailingSlash(task.albumPath);
            for (int jj = 0; jj < task.items.size(); ++jj) {
                FileItem imgItem = new FileItem();
                imgItem.name = ((FileInfo) task.items.get(jj)).name;
                imgItem.path = validPath + imgItem.name;
                gpItem.items.add(imgItem);
            }
            
            // Every file starts checked, so the folder's checkedCount equals its item count.
            gpItem.checkedCount = gpItem.items.size();
            if (gpItem.checkedCount > 0)
                ChooseImageActivity.selectedAlbums.add(gpItem);
        }
        AlbumLoader.setLoading(false);
    }
}
