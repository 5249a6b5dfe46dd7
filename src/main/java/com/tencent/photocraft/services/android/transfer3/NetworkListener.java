package com.tencent.photocraft.services.android.transfer3;

/*
 * 定义网络状态变化的接口， 即wifi打开、关闭，网络打开、断开事件
 */

public interface NetworkListener {
	public void onWifiOn();
	public void onWifiOff();
	public void onNetOn();
	public void onNetOff();
}
