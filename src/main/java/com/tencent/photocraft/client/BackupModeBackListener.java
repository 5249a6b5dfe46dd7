/*
 * Click handler that closes the backup-mode screen by finishing the activity; it stores nothing.
 */
package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;

class BackupModeBackListener implements OnClickListener {
	final ChooseBackupModeActivity chooseBackupMode;

	BackupModeBackListener(ChooseBackupModeActivity chooseBackupMode) {
		this.chooseBackupMode = chooseBackupMode;
	}

	public void onClick(View v) {
		chooseBackupMode.finish();
	}
}
