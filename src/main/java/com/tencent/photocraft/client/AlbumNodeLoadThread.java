/*
 * Background thread that scans each stored AlbumNode folder, keeps the folders that have files
 * with every file counted as checked, then clears AlbumLoader's loading flag and reports
 * completion.
 */
package com.tencent.photocraft.client;

import com.tencent.photocraft.services.android.msg.AlbumNode;

import java.util.ArrayList;

final class AlbumNodeLoadThread extends Thread {
    final ArrayList albums;
    final ScanListener callback;
    
    AlbumNodeLoadThread(ArrayList albums, ScanListener callback) {
        this.albums = albums;
        this.callback = callback;
    }
    
    public void run() {
        // stopped is checked only between albums, so a stop takes effect after the current
        // folder's scan.
        for(int ii = 0 ;ii <albums.size() && !AlbumLoader.stopped;  ++ii) {
            AlbumNode node = (AlbumNode)albums.get(ii);  
            ScannedFolder folder = new ScannedFolder(node.name, node.path);
            folder.scan(callback);
            folder.checkedCount = folder.items.size();
            if(folder.checkedCount > 0)
                ChooseImageActivity.selectedAlbums.add(folder);
        }
        // This runs even after a stop, so waiters are released; the flag is cleared before the
        // callback fires.
        AlbumLoader.setLoading(false);
        if(callback != null)
            callback.onScanFinish();
    }
}
