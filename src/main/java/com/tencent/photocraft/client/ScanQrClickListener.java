/*
 * Opens the QR capture screen from BeforeScanQR, logging the page change first.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

import com.tencent.photocraft.services.process.FileLogger;
import com.zxing.activity.CaptureActivity;

class ScanQrClickListener implements View.OnClickListener {
	final BeforeScanQR activity;

	ScanQrClickListener(BeforeScanQR activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		FileLogger.logWarn("BeforeScanQR.java", "界面跳转:扫描二维码");
		Intent intent = new Intent(activity, CaptureActivity.class);
		// Reorder-to-front reuses an existing capture activity instead of starting another
		// instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
