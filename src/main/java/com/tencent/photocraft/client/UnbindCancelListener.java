/*
 * Handles cancellation of the unbind alert. It starts TransferService with the
 * "com.tencent.photocraft.MSG" action carrying MsgId 10010, then has the page run unBindPC. This
 * is the same work UnbindClickListener does when the alert's button is pressed.
 */
package com.tencent.photocraft.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.photocraft.services.TransferService;

class UnbindCancelListener implements DialogInterface.OnCancelListener
{
	final DoingBackupAdapter owner;

	UnbindCancelListener(DoingBackupAdapter owner)
	{
		this.owner = owner;
	}

	public void onCancel(DialogInterface dialog)
	{
		Intent intent = new Intent(this.owner.context, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10010);
		// startService delivers the intent whether or not the service is already running.
		this.owner.context.startService(intent);
		this.owner.photoPage.unBindPC();
	}
}
