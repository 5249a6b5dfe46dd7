/*
 * Leaves the settings screen on click by delegating to setting.exitSetting().
 */
package com.tencent.photocraft.client;

import android.view.View;

class ExitSettingClickListener implements View.OnClickListener {
    final Setting setting;
    
    ExitSettingClickListener(Setting setting) {
        this.setting = setting;
    }
    
    @Override
    public void onClick(View v) {
        setting.exitSetting();
    }
}
