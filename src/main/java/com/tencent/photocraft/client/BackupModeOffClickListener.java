/*
 * Selects manual backup: it clears the activity's autoBackup flag and swaps the two switch images
 * so the manual switch shows as checked. Saving happens in BackupModeSaveListener, which reads
 * this flag.
 */
package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;

import com.tencent.photocraft.R;

class BackupModeOffClickListener implements OnClickListener {
	final ChooseBackupModeActivity chooseBackupMode;

	BackupModeOffClickListener(ChooseBackupModeActivity chooseBackupMode) {
		this.chooseBackupMode = chooseBackupMode;
	}

	public void onClick(View v) {
		chooseBackupMode.autoBackup = false;

		chooseBackupMode.manualBackupSwitch
				.setImageResource(R.drawable.setting_state_check);
		chooseBackupMode.autoBackupSwitch
				.setImageResource(R.drawable.setting_state_uncheck);
	}
}
