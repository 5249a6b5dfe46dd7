/*
 * Confirm-button handler that passes the click to the activity's confirmBeforeLeave rather than
 * acting itself.
 */
package com.tencent.photocraft.client;

import android.view.View;
import android.view.View.OnClickListener;

class ChooseImageConfirmListener implements OnClickListener {
    final ChooseImageActivity chooseImage;

    ChooseImageConfirmListener(ChooseImageActivity chooseImage) {
        this.chooseImage = chooseImage;
    }

    public void onClick(View v) {
    	chooseImage.confirmBeforeLeave();
    }
}
