/*
 * Handles the enable-auto-backup button on the status panel. When the preference is off, it stores
 * true, tells TransferService with MsgId 40000, and hides the button. In every case it then starts
 * the two-second check display and asks for the current photo status.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.tencent.photocraft.services.TransferService;

class AutoBackupClickListener implements View.OnClickListener {
	final BackupStatusAdapter owner;

	AutoBackupClickListener(BackupStatusAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(owner.photoShowPage);
		boolean bAutoBackup = settings.getBoolean("auto_backup", false);
			if(false==bAutoBackup){
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("auto_backup", true);
				// The preference is committed before the service is started, so later reads of
				// auto_backup, such as the one in showBackupFinished, already see true.
				editor.commit();
				
				Intent auto = new Intent(owner.photoShowPage, TransferService.class);
				auto.setAction("com.tencent.photocraft.MSG");
				auto.putExtra("MsgId", 40000);
				auto.putExtra("AutoBackup", true);
				owner.photoShowPage.startService(auto);
				
				owner.enableAutoBackupButton.setVisibility(View.INVISIBLE);
				
			}
			// startCheckingNewPhotos closes the refresh gate first. A status reply that arrives
			// within the next two seconds only sets pendingRefresh, and ReenableRunnable then
			// requests the status again.
			owner.startCheckingNewPhotos();//to reset the UI,when we have just enable the auto_backup
			owner.photoShowPage.requestPhotoStatus();
			
	}
}
