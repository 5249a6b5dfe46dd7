/*
 * Sets the report flag, then opens ChooseAlbum with IsReChooseAlbum set to true. REORDER_TO_FRONT
 * brings an existing ChooseAlbum instance forward instead of creating another.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

import com.tencent.photocraft.report.StatReporter;

class ReChooseAlbumClickListener implements View.OnClickListener {
    final Setting setting;
    
    ReChooseAlbumClickListener(Setting setting) {
        this.setting = setting;
    }
    
    @Override
    public void onClick(View v) {
        //打一个标记
        StatReporter.getInstance().setHwFlag();
        //跳转到重新选择相册界面
        Intent intent = new Intent(Setting.instance, ChooseAlbum.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("IsReChooseAlbum", true);
        setting.startActivity(intent);
    }
}
