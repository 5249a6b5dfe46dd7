/*
 * Thread started on each wifi-on event that calls taskManager.scanAndStart(true) off the caller's
 * thread, and does nothing while AndroidGlobal.isDone is false.
 */
package com.tencent.photocraft.services;

import com.tencent.photocraft.services.android.AndroidGlobal;

/**
 * wifi打开后启动的线程。
 * 在isDone为真时，通知taskManager更新。
 */
class ServiceStarter extends Thread {
	final WifiStateListener listener;
	
	ServiceStarter(WifiStateListener  lsr) {
		listener = lsr;
	}
	
	@Override
	public void run() {
		if (AndroidGlobal.isDone) {
			AndroidGlobal.taskManager.scanAndStart(true);
		}
	}
}
