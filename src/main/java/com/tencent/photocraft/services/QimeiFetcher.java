/*
 * Runs service.initAll(), waits one second, then calls com.tencent.a.f.a.c() and saves a non-empty
 * result through TransferTool.setQimei and into AndroidGlobal.qimei.
 */
package com.tencent.photocraft.services;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.TransferTool;

/**
 * 获取QIMEI的线程。
 * 先初始化服务，等待一秒钟后获取QIMEI并保存。
 */
class QimeiFetcher extends Thread {
	final TransferService service;
	
	QimeiFetcher(TransferService serv) {
		service = serv;
	}
	
	@Override
	public void run() {
		service.initAll();
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Exceptions here are printed and end the thread.
		try {
			String qimei = com.tencent.a.f.a.c();
			FileLogger.log("TransferService.java", "getQIMEI=" + qimei);
			// Null or empty results are only logged, leaving any stored value unchanged.
			if (qimei != null && qimei.length() > 0) {
				TransferTool.setQimei(AndroidGlobal.serviceContext, qimei);
				AndroidGlobal.qimei = qimei;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
