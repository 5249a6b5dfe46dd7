package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that closes the given Aboutcomputer activity, whichever view was clicked.
 */
class AboutFinishListener implements OnClickListener {
    final Aboutcomputer aboutComputer;

    AboutFinishListener(Aboutcomputer aboutComputer) {
        this.aboutComputer = aboutComputer;
    }

    public void onClick(View v) {
        aboutComputer.finish();
    }
}
