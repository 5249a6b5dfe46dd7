/*
 * Background thread that waits three seconds, calls AndroidGlobal.connectIdPhone(), waits three
 * more seconds, then logs whatever AndroidGlobal.phoneId holds.
 */
package com.tencent.photocraft.services;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.FileLogger;

/**
 * 获取idphone的线程。
 * 等3秒，获取idphone，再等3秒后输出获取到的idphone的日志。
 */
class IdPhoneFetcher extends Thread {
	final IdPhoneListener listener;
	
	IdPhoneFetcher(IdPhoneListener lsr) {
		listener = lsr;
	}
	
	@Override
	public void run() {
		// An interrupt only cuts the wait short; the run still connects and logs.
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		AndroidGlobal.connectIdPhone();
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		FileLogger.log("TransferService.java", "网络打开后获取到idPhone:" + AndroidGlobal.phoneId);
	}

}
