package com.tencent.photocraft.services;

import com.tencent.photocraft.services.android.transfer3.LifecycleListener;
import com.tencent.photocraft.services.process.FileLogger;

/**
 * 响应网络打开，尝试获取idphone的“监听者”。
 * 监听网络打开的事件LifecycleListener.onPause()，
 * 启动获取idphone的线程。
 * 
 * 只处理网络打开事件，其余事件不做处理。
 */
class TransferListener implements LifecycleListener {
	final TransferService service;
	
	/**
	 * 构造对象
	 */
	TransferListener(TransferService serv) {
		service = serv;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	/**
	 * 监听网络打开的事件，启动获取idPhone的线程。
	 * 
	 * @see com.tencent.photocraft.services.android.transfer3.LifecycleListener#onPause()
	 */
	@Override
	public void onPause() {
		FileLogger.log("TransferService.java", "网络被打开，开始请求idphone");
		new IdPhoneFetcher(this).start();
	}

	@Override
	public void onResume() {
	}

}
