/*
 * Opens the backup-method settings screen from the settings screen when its view is clicked.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

class BackupMethodClickListener implements View.OnClickListener {
    final Setting setting;
    
    BackupMethodClickListener(Setting setting) {
        this.setting = setting;
    }
    
    @Override
    public void onClick(View v) {
        //跳转到备份模式设置页面
        Intent intent = new Intent(Setting.instance, SettingBackupMethod.class);
        // REORDER_TO_FRONT brings an existing instance of that screen forward instead of stacking
        // a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        setting.startActivity(intent);
    }
}
