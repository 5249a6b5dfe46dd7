package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

class AboutAppClickListener implements View.OnClickListener {
    final Setting setting;

    AboutAppClickListener(Setting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        //跳转到关于APP页面
        Intent intent = new Intent(setting, AboutApp.class);
        setting.startActivity(intent);
    }
}
