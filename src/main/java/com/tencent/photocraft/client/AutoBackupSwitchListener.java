/*
 * Handles the LAN-only auto-backup switch. It stores the new state in the screen's preferences,
 * reports it, and then sends the same value to TransferService in a message intent.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.TransferService;
import com.tencent.photocraft.widget.OnCheckedChangeListener;

class AutoBackupSwitchListener implements OnCheckedChangeListener {
    final SettingBackupMethod settingBackupMethod;
    
    AutoBackupSwitchListener(SettingBackupMethod settingBackupMethod) {
        this.settingBackupMethod = settingBackupMethod;
    }
    
    @Override
    public void onCheckedChanged(View v, boolean isChecked) {
        //记录状态
        SharedPreferences.Editor editor = settingBackupMethod.prefs.edit();
        editor.putBoolean("auto_backup_lan_only", isChecked);
        // commit writes synchronously, so the preference is already stored before the service is
        // started below.
        editor.commit();
        StatReporter.getInstance().reportLanOnlyPref(isChecked);
        
        //通知后台备份设置的变化
        Intent intent = new Intent(settingBackupMethod, TransferService.class);
        intent.setAction("com.tencent.photocraft.MSG");
        // The service gets the action, message id 40002 and the new AutoBackupLanOnly value
        // together in this one intent.
        intent.putExtra("MsgId", 40002);
        intent.putExtra("AutoBackupLanOnly", isChecked);
        settingBackupMethod.startService(intent);
    }
}
