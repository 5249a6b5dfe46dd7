/*
 * Receives net and wifi events and keeps AndroidGlobal.isNetOn and isWifiOn in step with them;
 * these are the flags NetworkChangeReceiver compares against to decide whether to notify. Every
 * handler updates its flag before logging, so the log shows the new state. Only wifi changes
 * report a transfer status change; net changes just set the flag and log.
 */
package com.tencent.photocraft.services;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.NetworkListener;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;

/**
 * 响应wifi及网络状态变化的“监听者”。
 * 监听事件：
 * NetworkListener.onWifiOn()---wifi被打开的事件。
 * NetworkListener.onWifiOff()---wifi被关闭的事件。
 * NetworkListener.onNetOn()---网络被打开的事件。
 * NetworkListener.onNetOff()---网络被断开的事件。
 * 
 * 事件发生时，设置wifi或网络状态并输出日志，wifi状态变化时通知传输状态变化。
 */
class WifiStateListener implements NetworkListener {
	final TransferService service;
	
	WifiStateListener(TransferService serv) {
		service = serv;
	}
	
	/**
	 * 响应wifi打开事件的onWifiOn()事件方法。
	 * 重置连接，设置wifi状态为打开；
	 * 创建并启动线程ServiceStarter；
	 * 打印当前wifi，网络状态日志；
	 * 有待备份文件时标记传输前状态，并通知传输状态变化。
	 * 
	 * @see com.tencent.photocraft.services.android.transfer3.NetworkListener#onWifiOn()
	 */
	@Override
	public void onWifiOn() {
		// Connections are reset before the wifi flag is set and before ServiceStarter may begin
		// scanning tasks.
		AndroidGlobal.resetConnections();
		AndroidGlobal.isWifiOn = true;
		new ServiceStarter(this).start();
		FileLogger.log("TransferService.java", "wifi打开。当前网络环境:isWifiOn="+AndroidGlobal.isWifiOn+",isNetOn="+AndroidGlobal.isNetOn);
		// beforeTransfer is set only when files are waiting, e.g. a count of 3 sets it and 0
		// leaves it as it was; nothing here clears it.
		if(AndroidGlobal.waitForBackupFileCount>0)
			AndroidGlobal.beforeTransfer=true;
		// Sent last so the notice follows the updated flags.
		ServiceCommandHandler.noticeTransferStatusChange();
	}

	/**
	 * 响应wifi关闭事件的onWifiOff()事件方法。
	 * 切换wifi网络状态、通知传输状态变化。
	 * 
	 * @see com.tencent.photocraft.services.android.transfer3.NetworkListener#onWifiOff()
	 */
	@Override
	public void onWifiOff() {
		// Turning wifi off neither resets connections nor starts any thread here.
		AndroidGlobal.isWifiOn = false;
		FileLogger.log("TransferService.java", "wifi关闭。当前网络环境:isWifiOn="+AndroidGlobal.isWifiOn+",isNetOn="+AndroidGlobal.isNetOn);
		ServiceCommandHandler.noticeTransferStatusChange();
	}

	/**
	 * 响应网络打开事件的onNetOn()事件方法。
	 * 修改网络状态为打开。同时输出网络状态日志。
	 * 
	 * @see com.tencent.photocraft.services.android.transfer3.NetworkListener#onNetOn()
	 */
	@Override
	public void onNetOn() {
		AndroidGlobal.isNetOn = true;
		FileLogger.log("TransferService.java", "网络打开。当前网络环境:isWifiOn="+AndroidGlobal.isWifiOn+",isNetOn="+AndroidGlobal.isNetOn);
	}

	/**
	 * 响应网络关闭事件的onNetOff()方法。
	 * 设置网络状态为关闭，并输出网络状态更新的日志。
	 * 
	 * @see com.tencent.photocraft.services.android.transfer3.NetworkListener#onNetOff()
	 */
	@Override
	public void onNetOff() {
		AndroidGlobal.isNetOn = false;
		FileLogger.log("TransferService.java", "网络关闭。当前网络环境:isWifiOn="+AndroidGlobal.isWifiOn+",isNetOn="+AndroidGlobal.isNetOn);
	}

}
