package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that closes the given activity, whichever view was clicked.
 */
class AboutFinishListener implements OnClickListener {
    final BaseActivity aboutComputer;

    AboutFinishListener(BaseActivity aboutComputer) {
        this.aboutComputer = aboutComputer;
    }

    public void onClick(View v) {
        aboutComputer.finish();
    }
}
