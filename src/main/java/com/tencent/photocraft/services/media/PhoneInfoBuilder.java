package com.tencent.photocraft.services.media;

import android.app.Service;
import android.os.Build;

/**
 * 手机描述串:手机识别码、厂商、型号、系统版本。随绑定请求和中转登录、心跳发送。
 */
public class PhoneInfoBuilder {

	public static String build(Service service) {
		return CommonUtils.resolveDeviceId(service) + ";" + Build.MANUFACTURER + ";" + Build.MODEL
				+ ";Android " + Build.VERSION.RELEASE;
	}
}
