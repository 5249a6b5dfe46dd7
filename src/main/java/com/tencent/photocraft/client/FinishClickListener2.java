package com.tencent.photocraft.client;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final SettingBackupMethod settingBackupMethod;
    
    FinishClickListener2(SettingBackupMethod settingBackupMethod) {
        this.settingBackupMethod = settingBackupMethod;
    }
    
    @Override
    public void onClick(View v) {
        // Closes the backup-method screen; the clicked view is not used.
        settingBackupMethod.finish();
    }
}
