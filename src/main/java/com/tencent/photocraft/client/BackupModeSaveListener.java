/*
 * Applies the chosen backup mode: it reports the choice, stores it under the auto_backup
 * preference and tells TransferService through a message intent. It then binds the PC with the
 * albums held in AlbumStore.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;

import com.tencent.photocraft.services.TransferService;
import com.tencent.photocraft.report.StatReporter;

class BackupModeSaveListener implements OnClickListener {
	final ChooseBackupModeActivity chooseBackupMode;

	BackupModeSaveListener(ChooseBackupModeActivity chooseBackupMode) {
		this.chooseBackupMode = chooseBackupMode;
	}

	public void onClick(View v) {
		StatReporter.getInstance().reportChooseMode(
				chooseBackupMode.autoBackup);

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(chooseBackupMode);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean("auto_backup", chooseBackupMode.autoBackup);
		// commit writes synchronously, so the preference is stored before the service is started.
		spe.commit();

		Intent sintent = new Intent(chooseBackupMode, TransferService.class);
		sintent.setAction("com.tencent.photocraft.MSG");
		// The service gets MsgId 40000 together with the AutoBackup value, read from the same flag
		// that was just saved.
		sintent.putExtra("MsgId", 40000);
		sintent.putExtra("AutoBackup",
				chooseBackupMode.autoBackup);
		chooseBackupMode.startService(sintent);

		chooseBackupMode.bindHelper.bindPc(AlbumStore.getAlbums(),
				chooseBackupMode, true);
	}
}
