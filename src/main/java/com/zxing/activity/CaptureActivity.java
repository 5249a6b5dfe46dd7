package com.zxing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.photocraft.client.AlbumUtils;
import com.tencent.photocraft.client.BaseActivity;
import com.tencent.photocraft.client.ChooseAlbum;
import com.tencent.photocraft.client.IdCounter;
import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.TransferService;

/**
 * The QR scan screen. The camera hands each decoded QR text to handleDecode, which sends it to
 * TransferService as a bind request (MsgId 10000). The 10001 reply with the same Requestorder
 * either goes on to the first album choice or shows the failure and waits for the next scan.
 */
public class CaptureActivity extends BaseActivity {

	TextView statusText;
	int requestOrder;
	BroadcastReceiver bindReceiver = new BindReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statusText = new TextView(this);
		statusText.setText("\u8bf7\u626b\u63cf\u7535\u8111\u4e0a\u7684\u4e8c\u7ef4\u7801");//请扫描电脑上的二维码
		setContentView(statusText);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tencent.photocraft.MSG");
		registerReceiver(bindReceiver, filter);

		// BeforeScanQR reported step 0; the scan screen is step 1.
		StatReporter reporter = StatReporter.getInstance();
		if (reporter.getAccessCode() == 0) {
			reporter.reportStep(1);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(bindReceiver);
		super.onDestroy();
	}

	/**
	 * Called with the text of each decoded QR code: the PC's encoded bind info.
	 */
	public void handleDecode(String text) {
		requestOrder = IdCounter.next();
		Intent intent = new Intent(this, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10000);
		intent.putExtra("Info", text);
		intent.putExtra("PhoneName", Build.MODEL);
		intent.putExtra("Requestorder", requestOrder);
		startService(intent);
		statusText.setText("\u6b63\u5728\u7ed1\u5b9a\u7535\u8111...");//正在绑定电脑...
	}

	void onBindResult(Bundle bundle) {
		StatReporter reporter = StatReporter.getInstance();
		boolean success = bundle.getBoolean("BindResult", false);
		reporter.reportBind(success);
		if (!success) {
			statusText.setText("\u7ed1\u5b9a\u5931\u8d25(" + bundle.getString("ErrInfo")
					+ ")\uff0c\u8bf7\u91cd\u65b0\u626b\u63cf\u4e8c\u7ef4\u7801");//绑定失败(…)，请重新扫描二维码
			return;
		}
		// Setting and DoingBackupAdapter read the PC name from here.
		AlbumUtils.putSetting(this, "PCName", bundle.getString("PCName"));
		// A new pairing starts with the re-choose flag clear; ChooseAlbum's confirm expects step 2.
		reporter.clearHwFlag();
		if (reporter.getAccessCode() == 1) {
			reporter.reportStep(2);
		}
		statusText.setText("\u8bf7\u626b\u63cf\u7535\u8111\u4e0a\u7684\u4e8c\u7ef4\u7801");
		// No extras: ChooseAlbum's first-time choice.
		Intent intent = new Intent(this, ChooseAlbum.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}

	/**
	 * Takes only the bind reply (MsgId 10001) that answers the latest request.
	 */
	static class BindReceiver extends BroadcastReceiver {
		final CaptureActivity activity;

		BindReceiver(CaptureActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if (bundle != null && bundle.getInt("MsgId") == 10001
					&& bundle.getInt("Requestorder") == activity.requestOrder) {
				activity.onBindResult(bundle);
			}
		}
	}
}
