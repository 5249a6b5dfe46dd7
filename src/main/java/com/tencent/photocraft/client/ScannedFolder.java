/*
 * Lists the media files of one folder as FileItems for transfer. It skips files whose transfer
 * history for the current PC has state 1 or 3. History is loaded from AlbumDbHelper and keyed by
 * file name. If loading it throws, an empty map is used and every media file is listed. The
 * listener is called after each added item, and every item counts as checked once the scan ends.
 */
package com.tencent.photocraft.client;

import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.database.TransferStats;
import com.tencent.photocraft.services.media.CommonUtils;
import com.tencent.photocraft.services.process.TransferTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class ScannedFolder {
	public String name;
	public String path;
	public ArrayList<FileItem> items = new ArrayList<FileItem>();
	public int checkedCount = 0;
	public ScannedFolder() {
	}

	public ScannedFolder(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public void scan(ScanListener listener) {
		AlbumDbHelper dbHelper = new AlbumDbHelper( AlbumCrossApplication.instance() );

		File f = new File(path);
		if (f.exists() == false) {
			return;
		}

		String[] dirlist = f.list();
		if (dirlist == null) {
			return;
		}

		Map fileNameToHistory = null;

		try {
			long pcId = TransferTool.getPcId( AlbumCrossApplication.instance() );
			fileNameToHistory = dbHelper.loadTransfersByAlbumPath(pcId,path);
		} catch (Exception e) {
			fileNameToHistory = new HashMap();
		}

		// Adds a trailing slash if needed, so joining the folder and a file name always puts a
		// separator between them.
		String folder = AlbumUtils.addTrailingSlash(path);
		
		for (int i = 0; i < dirlist.length; i++) {
		
			if(CommonUtils.mediaType(dirlist[i]) == 0){
				continue;
			}			
			
			TransferStats history = (TransferStats) fileNameToHistory.get(dirlist[i]);
			if (history != null) {
				int state = history.getState();
				// files recorded with state 1 or 3 are not listed again
				if( state == 1 
						||
						state == 3){
					continue;
				}
			}

			FileItem item = new FileItem();
			item.name = dirlist[i];

			item.path = folder + dirlist[i];
			items.add(item);

			if( listener != null ){
				listener.onScanProgress();
			}
			
			
		}
		
		// Every listed item starts checked.
		checkedCount = this.items.size();
		

	}
	
	/**
	 * The >= makes an empty folder count as all checked, since 0 >= 0.
	 */
	public boolean isAllChecked(){
		return checkedCount >= this.items.size();
	}
	
	
}
