package com.tencent.photocraft.services.android.transfer3;

public abstract class LinkEvents {

	public abstract void onLinkStatus(int taskId, long idPc, long idPhone);

	public abstract void onLinkStatusCode(int taskId, long idPc, long idPhone, int code);

	// 绑定出错码描述
	public static String describeLinkError(int nCode) {
		String sDesc = "";
		switch (nCode) {
			case -1001:
				sDesc = "尚未联网";
				break;

			case -1002:
				sDesc = "绑定超时";
				break;

			case -1003:
				sDesc = "PC不在线";
				break;

			case -1004:
				sDesc = "数据发送错误";
				break;
		}

		return sDesc;
	}
}
