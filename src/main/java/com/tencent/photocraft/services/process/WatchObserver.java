/*
 * Watches one directory for files created or moved in and queues each one, tagged with its album
 * and the PC id current at that moment.
 */
package com.tencent.photocraft.services.process;

import android.os.FileObserver;

import com.tencent.photocraft.services.android.AndroidGlobal;

class WatchObserver extends FileObserver {

	final DiskMonitor monitor;
	private int albumId;
	private String dirPath;

	public WatchObserver(DiskMonitor monitor, int albumId, String path) {
		super(path, CREATE | MOVED_TO);
		this.monitor = monitor;
		dirPath = path;
		this.albumId = albumId;
	}

	@Override
	public void onEvent(int event, String path) {

		// A null path names no file inside the directory, so there is nothing to queue.
		if (path == null)
			return;

		FileLogger.log("DiskMonitor.java", "监控到新文件:" + path);

		FileEvent watch = new FileEvent(monitor);
		watch.pcId = AndroidGlobal.pcId;
		watch.albumId = albumId;
		watch.fileName = path;
		watch.watchedDir = dirPath;

		// Events arriving while isDone is false are logged but dropped, not kept for later.
		if (AndroidGlobal.isDone) {
			monitor.eventThread.enqueue(watch);
			monitor.eventThread.wakeUp();
			
		}
	}
}
