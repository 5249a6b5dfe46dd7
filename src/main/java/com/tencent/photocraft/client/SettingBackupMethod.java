/*
 * Shows the backup-method settings: a choice between automatic backup and remind to backup, read
 * from auto_backup, and a LAN-only switch read from auto_backup_lan_only, both false when missing.
 * Taps and switch changes go to listener classes built with this activity, which reach the shared
 * fields.
 */
package com.tencent.photocraft.client;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.photocraft.R;
import com.tencent.photocraft.widget.CustomSwitch;

public class SettingBackupMethod extends BaseActivity {
	ImageView autoBackupCheck, remindBackupCheck;
	SharedPreferences prefs;
	CustomSwitch lanOnlySwitch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.setting_backupmethod);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.setting_backupmethod_title);
		ImageButton backBtn = (ImageButton) findViewById(R.id.imgbtnBack);
		backBtn.setOnClickListener(new BackupMethodBackListener(this));

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		RelativeLayout autoBackupLayout = (RelativeLayout) findViewById(R.id.layoutAutoBackup);
		// Both rows use the same checkImg id, so each image is looked up inside its own row
		// layout.
		autoBackupCheck = (ImageView) autoBackupLayout
				.findViewById(R.id.checkImg);

		RelativeLayout remindBackupLayout = (RelativeLayout) findViewById(R.id.layoutRemindToBackup);
		remindBackupCheck = (ImageView) remindBackupLayout
				.findViewById(R.id.checkImg);

		RelativeLayout lanOnlyLayout = (RelativeLayout) findViewById(R.id.layoutLanOnlyonly);
		lanOnlySwitch = (CustomSwitch) lanOnlyLayout
				.findViewById(R.id.switchLanOnly);

		boolean lanOnlyAutoBackup = prefs.getBoolean("auto_backup_lan_only",
				false);
		lanOnlySwitch.setChecked(lanOnlyAutoBackup);

		// A missing preference reads as false, so a fresh install shows LAN-only off and the
		// automatic option unchecked.
		final boolean autoBackupEnabled = prefs.getBoolean("auto_backup", false);

		// Only the option not in effect gets the unchecked image; the other keeps the image set in
		// the layout.
		if (autoBackupEnabled) {
			remindBackupCheck
					.setImageResource(R.drawable.setting_state_uncheck);
		} else {
			autoBackupCheck.setImageResource(R.drawable.setting_state_uncheck);
		}

		// Tapping the LAN row and flipping its switch are handled by separate listeners.
		lanOnlyLayout.setOnClickListener(new ToggleClickListener(this));
		lanOnlySwitch.setCheckedListener(new AutoBackupSwitchListener(this));

		autoBackupLayout.setOnClickListener(new AutoBackupOnListener(this));
		remindBackupLayout.setOnClickListener(new AutoBackupOffListener(this));
	}

}
