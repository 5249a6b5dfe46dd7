/*
 * Logs a warning-level line recording the jump, then opens the Setting screen. REORDER_TO_FRONT
 * brings an existing Setting instance forward instead of creating another.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

import com.tencent.photocraft.services.process.FileLogger;

class SettingButtonClickListener implements View.OnClickListener {
    final PhotoShowPage page;
    
    SettingButtonClickListener(PhotoShowPage page) {
        this.page = page;
    }
    
    @Override
    public void onClick(View v) {
        FileLogger.logWarn("PhotoShowPage.java", "界面跳转:点击设置");
        Intent intent = new Intent(page, Setting.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        page.startActivity(intent);
        
    }
}
