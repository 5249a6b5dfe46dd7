/*
 * Keeps one WatchObserver per watched directory path and owns the FileEventThread, started in the
 * constructor, that observers feed new files into. watchDir and stopAll both lock on this monitor,
 * so the map is changed by one thread at a time.
 */
package com.tencent.photocraft.services.process;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DiskMonitor {

	HashMap watchers;
	FileEventThread eventThread;

	public DiskMonitor() {
		watchers = new HashMap();
		eventThread = new FileEventThread(this);
		eventThread.start();
	}

	public void stopAll() {
		synchronized (this) {

			Set set = watchers.entrySet();
			Iterator it = set.iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				WatchObserver watcher = (WatchObserver) entry.getValue();
				watcher.stopWatching();
			}

			// stopAll stops the observers only and the event thread keeps running; cleared
			// directories can be watched again with new album ids.
			watchers.clear();

		}
	}

	public void watchDir(int albumId, String dir) {
		synchronized (this) {
			WatchObserver watcher = (WatchObserver) watchers.get(dir);
			// A directory already watched keeps its first watcher and albumId, so a second call
			// with another albumId changes nothing.
			if (watcher == null) {
				watcher = new WatchObserver(this, albumId, dir);
				watcher.startWatching();
				watchers.put(dir, watcher);
				FileLogger.log("DiskMonitor.java", "监控目录:" + dir);
			}
		}
	}

}
