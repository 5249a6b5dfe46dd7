/*
 * Saves true, true through TransferTool.saveAutoBackup; it is the only button here that passes
 * true as the last argument. It then starts TransferService with MsgId 40002 and AutoBackupLanOnly
 * true.
 */
package com.tencent.photocraft.services;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tencent.photocraft.services.process.TransferTool;

class SetLanOnlyTrueClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	SetLanOnlyTrueClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		TransferTool.saveAutoBackup(activity.context, true, true);
		Intent intent = new Intent(activity, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 40002);
		intent.putExtra("AutoBackupLanOnly", true);
		activity.startService(intent);
		Log.d("ServicesActivity","[ServicesActivity.java,onClick] 设置conf ");
	}

}
