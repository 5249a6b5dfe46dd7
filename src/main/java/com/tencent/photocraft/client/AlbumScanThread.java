/*
 * Runs the common-folder scan off the handler's thread, then hands control back through message 2.
 */
package com.tencent.photocraft.client;

import android.os.Message;

 class AlbumScanThread extends Thread{
	final ChooseAlbum album;

	AlbumScanThread(ChooseAlbum album) {
		super();
		this.album = album;
	}
	
	@Override
	public void run() {
		album.albumScanner.scanCommonFolders(album.isReChoose);
		Message mesg = new Message();
		mesg.what = 2;
		// Message 2 is the only value AlbumScanHandler acts on, and it makes that handler continue
		// with the media store scan.
		album.handler.sendMessage(mesg);
	}
}
