package com.tencent.photocraft.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.photocraft.services.TransferService;

class BackupStatusUnbindCancelListener implements DialogInterface.OnCancelListener {
	final BackupStatusAdapter owner;

	BackupStatusUnbindCancelListener(BackupStatusAdapter owner) {
		this.owner = owner;
	}

	/**
	 * Runs when the unbind dialog is cancelled. owner.context is the same object as photoShowPage,
	 * so this matches the OK path.
	 */
	public void onCancel(DialogInterface dialog) {

		Intent cIntentDifinition = new Intent(owner.context, TransferService.class);
		cIntentDifinition.setAction("com.tencent.photocraft.MSG");
		cIntentDifinition.putExtra("MsgId", 10010);
		owner.context.startService(cIntentDifinition);

		owner.photoShowPage.unBindPC();
	}
}
