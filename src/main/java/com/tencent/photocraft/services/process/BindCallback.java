/*
 * Turns the two outcomes of a bind transfer into replies. Each callback sends the app's MSG
 * broadcast, limited to this app's package, with the msgId and requestOrder given at construction
 * so the receiver can match it to its request. It then logs the result and reports it with
 * albumPath to the StatReporter. The failure callback sends BindResult false, and the detail
 * callback stores the new key and PC name before it sends BindResult true.
 */
package com.tencent.photocraft.services.process;

import android.content.Intent;

import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.TransferEvents;

final class BindCallback extends TransferEvents {

	final int msgId;
	final int requestOrder;
	final StatReporter reporter;
	final String albumPath;

	BindCallback(int msgId, int requestorder, StatReporter callback,
			String albumPath) {
		this.msgId = msgId;
		this.requestOrder = requestorder;
		reporter = callback;
		this.albumPath = albumPath;
	}

	/**
	 * Failure path: ErrCode is always -1 and the transfer code travels only as text in ErrInfo, so
	 * code 5 arrives as "5"; the report uses result -2 together with the raw code.
	 */
	@Override
	public void onTransferStatus(long taskId, long idPc, long idPhone,
			int code, String pcName) {

		Intent intent = new Intent("com.tencent.photocraft.MSG");
		intent.setPackage(AndroidGlobal.serviceContext.getPackageName());
		intent.putExtra("MsgId", msgId);
		intent.putExtra("BindResult", false);
		intent.putExtra("ErrCode", -1);
		intent.putExtra("ErrInfo", code + "");
		intent.putExtra("PCName", pcName);
		intent.putExtra("Requestorder", requestOrder);

		AndroidGlobal.serviceContext.sendBroadcast(intent);

		FileLogger.log("A2SProcess.java", "绑定失败:错误码" + code + ":"
				+ TransferEvents.describeTransferError(code));

		reporter.reportScanPicResult(idPc, idPhone,
				AndroidGlobal.getNetworkMode(), -2,
				code, albumPath);

	}

	/**
	 * Success path: ErrCode is 0 and ErrInfo is empty, and the report passes 0 for both the result
	 * and the code.
	 */
	@Override
	public void onTransferDetail(long taskId, long idPc, long idPhone,
			String info, String newKey, String pcName) {

		// Both values are stored before the broadcast, so a receiver reading the preferences
		// already sees them. setNewKey also updates AndroidGlobal.newKey.
		TransferTool.setNewKey(AndroidGlobal.serviceContext, newKey);
		TransferTool.setPcName(AndroidGlobal.serviceContext, pcName);

		Intent intent = new Intent("com.tencent.photocraft.MSG");
		intent.setPackage(AndroidGlobal.serviceContext.getPackageName());
		intent.putExtra("MsgId", msgId);
		intent.putExtra("BindResult", true);
		intent.putExtra("ErrCode", 0);
		intent.putExtra("ErrInfo", "");
		intent.putExtra("PCName", pcName);
		intent.putExtra("Requestorder", requestOrder);

		AndroidGlobal.serviceContext.sendBroadcast(intent);

		FileLogger.log("A2SProcess.java", "绑定成功:new key=" + "xxxx");

		reporter.reportScanPicResult(idPc, idPhone,
				AndroidGlobal.getNetworkMode(), 0,
				0, albumPath);

	}

}
