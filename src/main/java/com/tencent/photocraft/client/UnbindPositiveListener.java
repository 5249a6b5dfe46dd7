/*
 * Handles the confirm button of the unbind notice: it sends MsgId 10010 to TransferService and
 * then unbinds the page from the PC.
 */
package com.tencent.photocraft.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.photocraft.services.TransferService;

class UnbindPositiveListener implements DialogInterface.OnClickListener {
	final BackupStatusAdapter owner;

	UnbindPositiveListener(BackupStatusAdapter owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int id) {
		Intent intent = new Intent(owner.photoShowPage,
				TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10010);

		// The service is notified before the page-level unbind, in the same order as
		// BackupStatusUnbindCancelListener.
		owner.photoShowPage.startService(intent);
		owner.photoShowPage.unBindPC();

	}
}
