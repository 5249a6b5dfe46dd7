/*
 * Closes the backup-method settings screen when its back view is clicked, by finishing that
 * activity.
 */
package com.tencent.photocraft.client;

import android.view.View;

class BackupMethodBackListener implements View.OnClickListener {
    final SettingBackupMethod settingBackupMethod;
    
    BackupMethodBackListener(SettingBackupMethod settingBackupMethod) {
        this.settingBackupMethod = settingBackupMethod;
    }
    
    @Override
    public void onClick(View v) {
        settingBackupMethod.finish();
    }
}
