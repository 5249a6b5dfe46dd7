/*
 * Back-button handler that finishes the image-choosing screen directly, without going through
 * confirmBeforeLeave, which the confirm button calls.
 */
package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;

class ChooseImageBackListener implements OnClickListener {
    final ChooseImageActivity chooseImage;

    ChooseImageBackListener(ChooseImageActivity chooseImage) {
        this.chooseImage = chooseImage;
    }

    public void onClick(View v) {
    	chooseImage.finish();
    }
}
