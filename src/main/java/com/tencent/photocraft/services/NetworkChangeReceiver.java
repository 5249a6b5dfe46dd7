/*
 * Turns Android connectivity broadcasts into net and wifi events: on each CONNECTIVITY_ACTION it
 * reads the current state through TransferTool and notifies ListenerRegistry only where that state
 * differs from the flag in AndroidGlobal.
 */
package com.tencent.photocraft.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.ListenerRegistry;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.TransferTool;

/**
 * 网络状态变化的接收器。
 * 接收Android系统广播的网络状态变化通知，发出网络状态变化消息。
 */
final class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 系统消息的intentAction=android.net.conn.CONNECTIVITY_CHANGE
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			FileLogger.log("TransferService.java", "网络状态已经改变");
			if (TransferTool.isNetworkConnected(AndroidGlobal.serviceContext)) {
				if (!AndroidGlobal.isNetOn)
					ListenerRegistry.notifyNetOn();
			} else { // 网络断开
				if (AndroidGlobal.isNetOn)
					ListenerRegistry.notifyNetOff();
			}
			// Wifi is checked independently of the net state, so losing wifi with no other network
			// gives notifyNetOff and then notifyWifiOff from one broadcast.
			if (TransferTool.isWifiConnected(AndroidGlobal.serviceContext)) {
				if (!AndroidGlobal.isWifiOn) {
					ListenerRegistry.notifyWifiOn();
				}
			} else {
				if (AndroidGlobal.isWifiOn) {
					ListenerRegistry.notifyWifiOff();
				}
			}
		}
	}
}
