/*
 * Finishes an album scan on the handler's own thread after AlbumScanThread posts message 2.
 */
package com.tencent.photocraft.client;

import android.os.Handler;
import android.os.Message;

class AlbumScanHandler extends Handler{

	final ChooseAlbum album;

	
	AlbumScanHandler(ChooseAlbum album) {
		super();
		this.album = album;
	}
	
	@Override
	public void handleMessage(Message msg) {//通知函数
		if (2 == msg.what) {
			// The order matters: the media store is scanned first, then the merged album list is
			// read and saved, and only then is ChooseAlbum told the scan has finished.
			album.albumScanner.scanMediaStore(album.contentResolver);
			album.scannedAlbums = album.albumScanner.getAlbums();
			album.albumScanner.saveAlbums();		
			album.onScanAlbumInfoFinish();
		}
	}
}
