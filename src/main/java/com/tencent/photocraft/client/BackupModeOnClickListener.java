/*
 * Selects automatic backup: it sets the activity's autoBackup flag, shows the auto switch as
 * checked and the manual switch as unchecked. BackupModeSaveListener reads the flag later when
 * saving.
 */
package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;

import com.tencent.photocraft.R;

class BackupModeOnClickListener implements OnClickListener {
	final ChooseBackupModeActivity chooseBackupMode;

	BackupModeOnClickListener(ChooseBackupModeActivity chooseBackupMode) {
		this.chooseBackupMode = chooseBackupMode;
	}

	public void onClick(View v) {

		chooseBackupMode.autoBackup = true;

		chooseBackupMode.manualBackupSwitch
				.setImageResource(R.drawable.setting_state_uncheck);
		chooseBackupMode.autoBackupSwitch
				.setImageResource(R.drawable.setting_state_check);
	}
}
