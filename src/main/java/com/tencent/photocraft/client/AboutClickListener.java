/*
 * Opens the AboutComputer screen for a result with request code 0, using the static
 * Setting.instance as the intent's context and the held Setting activity to start it.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final Setting setting;
    
    AboutClickListener(Setting setting) {
        this.setting = setting;
    }
    
    @Override
    public void onClick(View v) {
        //跳转到关于页面
        Intent intent = new Intent(Setting.instance, AboutComputer.class);
        setting.startActivityForResult(intent, 0);
    }
}
