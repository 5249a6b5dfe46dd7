/*
 * Dialog button handler for the image-choosing screen; its onClick body is empty, so pressing the
 * button submits nothing.
 */
package com.tencent.photocraft.client;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ChooseImageCancelListener implements OnClickListener {
	final ChooseImageActivity chooseImage;

	ChooseImageCancelListener(ChooseImageActivity chooseImage) {
		this.chooseImage = chooseImage;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
