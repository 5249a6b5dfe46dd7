/*
 * Drains the new-file events that observers queue and waits until each queued file stops growing.
 * It then records the file as a pending transfer, and if any record was added it starts backup and
 * notifications. pending is shared with enqueue under its own lock, while waitLock only pairs the
 * wait with wakeUp.
 */
package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class FileEventThread extends Thread {
	final DiskMonitor monitor;
	Object waitLock = new Object();
	ArrayList pending;

	FileEventThread(DiskMonitor monitor) {
		this.monitor = monitor;
		pending = new ArrayList();
	}

	public void wakeUp() {
		synchronized (waitLock) {
			waitLock.notify();
		}
	}

	public void enqueue(FileEvent event) {
		synchronized (pending) {
			pending.add(event);
		}
	}

	@Override
	public void run() {

		while (true) {
			int length;
			synchronized (pending) {
				length = pending.size();
			}

			if (length == 0) {
				try {
					synchronized (waitLock) {
						// A notify sent while this thread is not waiting has no effect, so the
						// 10-second timeout bounds how long a queued event can sit unseen.
						waitLock.wait(10000);// 10秒
					}
				} catch (InterruptedException e) {
				}
				continue;
			}

			ArrayList thisQueue = new ArrayList();
			synchronized (pending) {
				thisQueue.addAll(pending);
				pending.clear();
			}

			boolean fileChanged = false;

			HashMap fileVessel = new HashMap();
			HashMap sizeVessel = new HashMap();
			for (int i = 0; i < thisQueue.size(); i++) {
				FileEvent event = (FileEvent) thisQueue.get(i);
				String fileName = event.watchedDir + "/" + event.fileName;
				File file = new File(fileName);
				// Files already gone when the batch is taken are skipped and never recorded.
				if (file.exists()) {
					fileVessel.put(i, file);
					sizeVessel.put(i, file.length());
				}
			}

			// 轮询直到所有文件长度不再变化
			while (true) {
				try {
					// The sleep comes before the first check, so even a batch with no existing
					// files costs one 3-second pause.
					Thread.sleep(3 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				for (int i = 0; i < thisQueue.size(); i++) {
					FileEvent event = (FileEvent) thisQueue.get(i);
					File file = (File) fileVessel.get(i);
					if (file == null)
						continue;
					long len = file.length();
					long oldLen = (Long) sizeVessel.get(i);
					// A file is settled once two reads 3 seconds apart match: read at 2,000, then
					// 5,000, then 5,000 bytes, it is added on the third read. A file deleted in
					// the meantime reads 0 twice and is dropped without a record.
					if (len == oldLen) {
						if (len > 0) {
							boolean ret = AndroidGlobal.dbHelper.addTransfer(
									event.pcId, event.albumId, event.fileName,
									file.length(), file.lastModified());
							if (ret)
								fileChanged = true;
						}
						fileVessel.remove(i);
						sizeVessel.remove(i);
					} else {
						sizeVessel.put(i, len);
					}
				}
				
				if (fileVessel.size() == 0)
					break;

			}// 轮询循环

			if (fileChanged) {
				FileLogger.log("DiskMonitor.java", "监控到有新的文件增加,启动上传模块");
				AndroidGlobal.needTry = true;
				if (AndroidGlobal.waitForBackupFileCount > 0) {
					AndroidGlobal.beforeTransfer = true;
					AndroidGlobal.taskManager.scanAndStart(true);
				}

				ServiceCommandHandler.noticeTransferStatusChange();
				Notifications.showNewFileNotification();
			}

		}// 线程的大循环

	}// run
}
