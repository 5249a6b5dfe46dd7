/*
 * Saves true, false through TransferTool.saveAutoBackup, the same stored values the auto-backup-on
 * button writes. It then starts TransferService with MsgId 40002 and AutoBackupLanOnly false, so
 * this button also leaves auto backup stored as true.
 */
package com.tencent.photocraft.services;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tencent.photocraft.services.process.TransferTool;

class SetLanOnlyFalseClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	SetLanOnlyFalseClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		TransferTool.saveAutoBackup(activity.context, true, false);
		Intent intent = new Intent(activity, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 40002);
		intent.putExtra("AutoBackupLanOnly", false);
		activity.startService(intent);
		Log.d("ServicesActivity","[ServicesActivity.java,onClick] 设置conf ");
	}

}
