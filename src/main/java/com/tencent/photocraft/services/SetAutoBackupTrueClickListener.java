/*
 * Turns auto backup on both locally and in the service. It saves true, false through
 * TransferTool.saveAutoBackup, then starts TransferService with MsgId 40000 and AutoBackup true.
 */
package com.tencent.photocraft.services;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tencent.photocraft.services.process.TransferTool;

class SetAutoBackupTrueClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	SetAutoBackupTrueClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		// Stored before the intent is sent, so the saved value is already written when
		// startService is called.
		TransferTool.saveAutoBackup(activity.context, true,false);
		Intent intent = new Intent(activity, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 40000);
		intent.putExtra("AutoBackup", true);
		activity.startService(intent);
		Log.d("ServicesActivity","[ServicesActivity.java,onClick] 设置conf ");
	}

}
