/*
 * Opens ChooseImageActivity from the status panel when the clickable layout is tapped in mode 2.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

class ChooseImageClickListener implements View.OnClickListener {
	final BackupStatusAdapter owner;

	ChooseImageClickListener(BackupStatusAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intentJump = new Intent(owner.photoShowPage, ChooseImageActivity.class);
		// Reorder-to-front brings an existing ChooseImageActivity forward instead of stacking a
		// new one, and the extra marks the launch source.
		intentJump.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intentJump.putExtra("isTaskbarNotify", true);
		owner.photoShowPage.startActivity(intentJump);
	}
}
