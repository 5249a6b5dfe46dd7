/*
 * Handles accepting an update. It builds the package URL from the stored name and version, clears
 * the stored update info, creates a spinner progress dialog on the activity, and starts the
 * download.
 */
package com.tencent.photocraft.client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tencent.photocraft.services.android.msg.ServicesStatusStore;

class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {
	final UpdateCheckActivity activity;
	final Activity context;
	UpdateConfirmListener(UpdateCheckActivity updateActivity,Activity contextActivity) {
		this.activity = updateActivity;
		this.context = contextActivity;
	}
	public void onClick(DialogInterface dialog, int which) {
		// Name and version must be read before saveUpdateInfo below wipes them.
		String fileName = ServicesStatusStore.getUpdateName(context)+ ServicesStatusStore.getUpdateVer(context);
		
		String apkUrl = "https://dl.example/invc/photocraft/version/" + fileName + ".apk";
		
		ServicesStatusStore.saveUpdateInfo(context, false, "", "", 0 );
		
		// pBar is assigned here; DownloadDoneRunnable later cancels this same dialog.
		activity.pBar = new ProgressDialog(activity);
		activity.pBar.setTitle("\u6b63\u5728\u4e0b\u8f7d");
		activity.pBar.setMessage("\u8bf7\u7a0d\u5019...");
		activity.pBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		activity.downloadApk( apkUrl );
	}
}
