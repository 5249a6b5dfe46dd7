/*
 * Handles the unbind alert's button. It starts TransferService with the
 * "com.tencent.photocraft.MSG" action carrying MsgId 10010, then has the page run unBindPC. This
 * is the same work UnbindCancelListener does when the alert is cancelled.
 */
package com.tencent.photocraft.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.photocraft.services.TransferService;

class UnbindClickListener implements DialogInterface.OnClickListener
{
	final DoingBackupAdapter owner;

	UnbindClickListener(DoingBackupAdapter owner)
	{
		this.owner = owner;
	}

	/**
	 * The button index "which" is ignored, so any button wired to this listener triggers the
	 * unbind.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(this.owner.context, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10010);
		this.owner.context.startService(intent);
		this.owner.photoPage.unBindPC();
	}
}
