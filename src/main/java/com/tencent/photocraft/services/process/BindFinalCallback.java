/*
 * Handles the final step of a bind. On link success it may store the PC id and start a
 * ResyncThread, which reads albums through its reference to this object. Both callbacks broadcast
 * FinalBindResult with msgId and requestOrder to this app's package and report to the
 * StatReporter. The key name differs from BindCallback's BindResult, so receivers can tell the two
 * replies apart.
 */
package com.tencent.photocraft.services.process;

import android.content.Intent;

import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.LinkEvents;
import com.tencent.photocraft.services.android.msg.AlbumNodeJson;

final class BindFinalCallback extends LinkEvents {

	final boolean isBind;
	final AlbumNodeJson albums;
	final int msgId;
	final int requestOrder;
	final StatReporter callback;

	BindFinalCallback(boolean isBind, AlbumNodeJson albums, int msgId,
			int requestorder, StatReporter callback) {
		this.isBind = isBind;
		this.albums = albums;
		this.msgId = msgId;
		this.requestOrder = requestorder;
		this.callback = callback;
	}

	@Override
	public void onLinkStatus(int taskId, long idPc, long idPhone) {
		// Only a confirmed bind stores the PC id, which also updates
		// AndroidGlobal.pcId, and starts a resync that reads albums from this object.
		if (isBind) {
			TransferTool.setPcId(AndroidGlobal.serviceContext, idPc);
			// With isBind false neither the stored id nor isPcUnbound changes, yet the success
			// broadcast and the 0 report below are still sent.
			AndroidGlobal.isPcUnbound = false;
			new ResyncThread(this).start();
		}

		Intent intent = new Intent("com.tencent.photocraft.MSG");
		intent.setPackage(AndroidGlobal.serviceContext.getPackageName());
		intent.putExtra("MsgId", msgId);
		intent.putExtra("FinalBindResult", true);
		intent.putExtra("ErrCode", 0);
		intent.putExtra("ErrInfo", "");
		intent.putExtra("Requestorder", requestOrder);
		AndroidGlobal.serviceContext.sendBroadcast(intent);

		FileLogger.log("A2SProcess.java", "绑定final成功:idPc=" + idPc
				+ " idPhone=" + idPhone);

		callback.reportScanFinalResult(idPc, idPhone,
				AndroidGlobal.getNetworkMode(), 0,
				0);

	}

	/**
	 * Failure path: as in BindCallback, ErrCode is -1, the link code goes as text in ErrInfo, and
	 * the report carries -2 with that code.
	 */
	@Override
	public void onLinkStatusCode(int taskId, long idPc, long idPhone, int code) {

		Intent intent = new Intent("com.tencent.photocraft.MSG");
		intent.setPackage(AndroidGlobal.serviceContext.getPackageName());
		intent.putExtra("MsgId", msgId);
		intent.putExtra("FinalBindResult", false);
		intent.putExtra("ErrCode", -1);
		intent.putExtra("ErrInfo", code + "");
		intent.putExtra("Requestorder", requestOrder);
		AndroidGlobal.serviceContext.sendBroadcast(intent);

		FileLogger.log("A2SProcess.java", "绑定final失败:idPc=" + idPc
				+ " idPhone=" + idPhone + " 错误码:" + code + " 原因:"
				+ LinkEvents.describeLinkError(code));

		callback.reportScanFinalResult(idPc, idPhone,
				AndroidGlobal.getNetworkMode(), -2,
				code);

	}

}
