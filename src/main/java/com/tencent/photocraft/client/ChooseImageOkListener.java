/*
 * Dialog button handler that submits the current image selection through the activity's
 * submitSelection, whichever button index is passed.
 */
package com.tencent.photocraft.client;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ChooseImageOkListener implements OnClickListener {
    final ChooseImageActivity chooseImage;

    ChooseImageOkListener(ChooseImageActivity chooseImage) {
        this.chooseImage = chooseImage;
    }

    public void onClick(DialogInterface dialog, int which) {
        chooseImage.submitSelection();
    }
}
