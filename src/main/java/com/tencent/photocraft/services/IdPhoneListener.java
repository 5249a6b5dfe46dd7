package com.tencent.photocraft.services;

import com.tencent.photocraft.services.android.transfer3.NetworkListener;
import com.tencent.photocraft.services.process.FileLogger;

/**
 * 响应网络打开，尝试获取idphone的“监听者”。
 * 监听网络打开的事件NetworkListener.onNetOn()，
 * 启动获取idphone的线程。
 * 
 * 只处理网络打开事件，其余事件不做处理。
 */
class IdPhoneListener implements NetworkListener {
	final TransferService service;
	
	/**
	 * 构造对象
	 */
	IdPhoneListener(TransferService serv) {
		service = serv;
	}
	
	@Override
	public void onWifiOn() {
	}

	@Override
	public void onWifiOff() {
	}

	/**
	 * 监听网络打开的事件，启动获取idPhone的线程。
	 * 
	 * @see com.tencent.photocraft.services.android.transfer3.NetworkListener#onNetOn()
	 */
	@Override
	public void onNetOn() {
		FileLogger.log("TransferService.java", "网络被打开，开始请求idphone");
		new IdPhoneFetcher(this).start();
	}

	@Override
	public void onNetOff() {
	}

}
