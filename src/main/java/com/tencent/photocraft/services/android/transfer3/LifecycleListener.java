package com.tencent.photocraft.services.android.transfer3;

/*
 * 定义一个应用程序的生命周期接口， 比如启动，停止，pause，resume事件
 */

public interface LifecycleListener {
	public void onStart();
	public void onStop();
	public void onPause();
	public void onResume();
}
