/*
 * Handles the click that turns auto backup on, mirroring the off listener. It acts only while
 * "auto_backup" is false, checks the auto icon and unchecks the remind icon, commits true, reports
 * the change, and sends TransferService message 40000 with AutoBackup true.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.tencent.photocraft.R;
import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.TransferService;

class AutoBackupOnListener implements View.OnClickListener {
	final SettingBackupMethod settingMethod;
	AutoBackupOnListener(SettingBackupMethod method) {
		this.settingMethod = method;
	}
	public void onClick(View v) {
		boolean autoBackup = settingMethod.prefs.getBoolean( "auto_backup", false );
		
		if( autoBackup == false ){
			settingMethod.autoBackupCheck.setImageResource(R.drawable.setting_state_check);
			settingMethod.remindBackupCheck.setImageResource(R.drawable.setting_state_uncheck);
			SharedPreferences.Editor editor = settingMethod.prefs.edit();
			editor.putBoolean("auto_backup", true );
			// The preference is saved before the service message, so the stored value and the
			// message always agree.
			editor.commit();
			StatReporter reporter = StatReporter.getInstance();
			reporter.reportAutoBackupPref(true);
			
			Intent intent = new Intent( settingMethod, TransferService.class);
	        intent.setAction("com.tencent.photocraft.MSG");
	        intent.putExtra("MsgId", 40000);
	        intent.putExtra("AutoBackup", true);
	        settingMethod.startService(intent);
			
			
		}
	}
}
