package com.tencent.photocraft.client;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ScoreClickListener implements View.OnClickListener {
    final AboutApp aboutApp;

    ScoreClickListener(AboutApp aboutApp) {
        this.aboutApp = aboutApp;
    }

    @Override
    public void onClick(View v) {
        // Opens this app's page in the store so the user can rate it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + aboutApp.getPackageName()));
        aboutApp.startActivity(intent);
    }
}
