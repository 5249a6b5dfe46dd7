/*
 * Base activity that, on every resume, shows an update dialog naming the current version when
 * ServicesStatusStore reports the update flag set. The dialog buttons hand off to
 * UpdateConfirmListener and UpdateCancelListener; downloadApk shows pBar and starts
 * ApkDownloadThread, and installApk opens the downloaded file for the package installer.
 */
package com.tencent.photocraft.client;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;

import java.io.File;

public class UpdateCheckActivity extends BaseActivity {

	public ProgressDialog pBar;

	/**
	 * Created with the activity, so runnables posted through showUpdateDialog run on that thread's
	 * looper.
	 */
	private Handler handler = new Handler();

	private void checkForUpdate() {
		ServiceCommandHandler.getVersionCode(this);
		String versionName = ServiceCommandHandler.getVersionName(this);
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本：");
		sb.append(versionName);
		sb.append("，发现新版本");
		sb.append("，是否更新？");
		new AlertDialog.Builder(this)
				.setTitle("软件更新")
				.setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("更新",
						new UpdateConfirmListener(this, this))
				// 设置确定按钮
				.setNegativeButton("暂不更新",
						new UpdateCancelListener(this, this))
				// 设置取消按钮
				.create().show();
		// 显示对话框
	}

	void showUpdateDialog() {
		handler.post(new DownloadDoneRunnable(this));
	}

	void downloadApk(final String url) {
		FileLogger.logWarn("UpdateCheckActivity", "下载地址 url=" + url);
		// pBar must already exist here; this class never assigns it.
		pBar.show();
		new ApkDownloadThread(this, url).start();
	}

	void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Reads a fixed file name in the external storage root; FLAG_ACTIVITY_NEW_TASK lets the
		// installer start as its own task.
		intent.setDataAndType(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), "updateAlbumcross-release.apk")),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ServicesStatusStore.getUpdateFlag(this) == true) {
			checkForUpdate();
		}
	}

}
