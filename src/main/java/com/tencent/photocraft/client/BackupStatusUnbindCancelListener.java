/*
 * Handles cancelling the unbind notice the same way as confirming it: it sends MsgId 10010 to
 * TransferService and then unbinds the page from the PC.
 */
package com.tencent.photocraft.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.photocraft.services.TransferService;

class BackupStatusUnbindCancelListener implements DialogInterface.OnCancelListener {
	final BackupStatusAdapter owner;

	BackupStatusUnbindCancelListener(BackupStatusAdapter owner) {
		this.owner = owner;
	}

	public void onCancel(DialogInterface dialog) {

		Intent intent = new Intent(owner.context, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10010);
		// The service message is started before the page-level unbind, keeping the same order as
		// UnbindPositiveListener.
		owner.context.startService(intent);

		owner.photoShowPage.unBindPC();
	}
}
