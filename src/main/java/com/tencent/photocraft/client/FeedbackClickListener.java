/*
 * Opens the Feedback screen for a result with request code 0. It takes any BaseActivity, so every
 * screen deriving from it can share this listener.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final BaseActivity setting;
    
    FeedbackClickListener(BaseActivity setting) {
        this.setting = setting;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(setting, Feedback.class);
        setting.startActivityForResult(intent, 0);
    }
}
