/*
 * Starts TransferService with MsgId 90000 and the BroadcastLog flag set to true. The receivers
 * start the service with 90001 and send no such extra.
 */
package com.tencent.photocraft.services;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class StartServicesClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	StartServicesClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 90000);
		intent.putExtra("BroadcastLog", true);
		activity.startService(intent);
		Log.d("ServicesActivity","[ServicesActivity.java,onClick] 启动services ");
	}

}
