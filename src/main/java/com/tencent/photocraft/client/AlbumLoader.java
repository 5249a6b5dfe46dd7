/*
 * Runs one background album-loading thread at a time through static state. A new load first stops
 * and joins the previous thread, clears ChooseImageActivity.selectedAlbums and sets loading before
 * it starts the next thread. Each thread calls setLoading(false) when it is done, which wakes the
 * callers blocked in waitIfLoading.
 */
package com.tencent.photocraft.client;

import java.util.ArrayList;

public class AlbumLoader {
	static Thread loadThread;
	
	// synchroize object
	private static volatile boolean loading = false;
	/**
	 * Set by stopLoading and reset by each new load; AlbumNodeLoadThread checks it between albums,
	 * and ImageListReadyThread skips the refresh while it is set.
	 */
	static volatile boolean stopped = false;
	private static volatile Object lock = new Object();

	public static void loadLocalAlbums() {
		// The join ensures the old thread no longer writes to the list that is cleared next.
		// stopped is reset only after this call, because this call sets it.
		stopLoading();
		ChooseImageActivity.selectedAlbums.clear();
		stopped = false;

		setLoading(true);
		AlbumLoader.loadThread = new LocalAlbumScanThread();
		loadThread.start();
	}

	public static void loadAlbums(ScanListener callback) {
		stopLoading();
		ChooseImageActivity.selectedAlbums.clear();
		stopped = false;

		setLoading(true);
		ArrayList albums = AlbumStore.getAlbums();
		// With no stored albums no thread starts, so loading is cleared at once to release any
		// waiters.
		if (albums == null || albums.isEmpty())
			setLoading(false);
		else {
			loadThread = new AlbumNodeLoadThread(albums, callback);
			loadThread.start();
		}
	}

	static void setLoading(boolean loading) {
		synchronized (AlbumLoader.lock) {
			AlbumLoader.loading = loading;
			if (!loading)
				AlbumLoader.lock.notifyAll();
		}
	}

	public static boolean isStopped() {
		return stopped;
	}

	public static void waitIfLoading() {
		synchronized (AlbumLoader.lock) {
			if (loading) {
				try {
					AlbumLoader.lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void stopLoading() {
		stopped = true;
		if (loadThread != null) {
			try {
				loadThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			loadThread = null;
		}
	}
}
