package com.tencent.photocraft.services.process;

/**
 * Holds one created or moved-in file queued by WatchObserver. pcId is copied from AndroidGlobal.pcId
 * when the event fires.
 */
class FileEvent {
	final DiskMonitor monitor;

	FileEvent(DiskMonitor monitor) {
		this.monitor = monitor;
	}

	public long pcId;
	public int albumId;
	public String fileName;
	public String watchedDir;
}
