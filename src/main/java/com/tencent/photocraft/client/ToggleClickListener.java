/*
 * Flips settingBackupMethod.lanOnlySwitch when clicked, rather than writing the preference itself;
 * the state change goes through that switch's own handling.
 */
package com.tencent.photocraft.client;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final SettingBackupMethod settingBackupMethod;
    
    ToggleClickListener(SettingBackupMethod settingBackupMethod) {
        this.settingBackupMethod = settingBackupMethod;
    }
    
    @Override
    public void onClick(View v) {
        settingBackupMethod.lanOnlySwitch.toggle();
    }
}
