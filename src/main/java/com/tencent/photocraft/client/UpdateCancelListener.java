/*
 * Handles declining an update: it clears the stored update info (flag false, empty name and
 * version, zero) so the same offer is not kept.
 */
package com.tencent.photocraft.client;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.photocraft.services.android.msg.ServicesStatusStore;

class UpdateCancelListener implements android.content.DialogInterface.OnClickListener {
	final UpdateCheckActivity activity;
	final Activity context;
	UpdateCancelListener(UpdateCheckActivity updateActivity,Activity contextActivity) {
		this.activity = updateActivity;
		this.context = contextActivity;
	}
	public void onClick(DialogInterface dialog, int which) {
		ServicesStatusStore.saveUpdateInfo(context, false, "", "", 0 );
	}
}
