package com.tencent.photocraft.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.photocraft.services.TransferService;

/**
 * Handles the unbind dialog's button: sends MsgId 10010 to TransferService, then has the page
 * unbind. It does the same as UnbindCancelListener.
 */
class UnbindClickListener implements DialogInterface.OnClickListener
{
	final DoingBackupAdapter owner;

	UnbindClickListener(DoingBackupAdapter owner)
	{
		this.owner = owner;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent(this.owner.context, TransferService.class);
		localIntent.setAction("com.tencent.photocraft.MSG");
		localIntent.putExtra("MsgId", 10010);
		this.owner.context.startService(localIntent);
		this.owner.photoPage.unBindPC();
	}
}
