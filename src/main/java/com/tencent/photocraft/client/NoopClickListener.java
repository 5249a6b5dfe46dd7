package com.tencent.photocraft.client;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final Setting setting;
    
    NoopClickListener(Setting setting) {
        this.setting = setting;
    }
    
    /**
     * Consumes the click and does nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
