/*
 * Shows a dialog with one image, using a translucent style without a title.
 */
package com.tencent.photocraft.client;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.tencent.photocraft.R;

public class CenterImageDialog extends AlertDialog {
	
	protected ImageView imageView;

	public CenterImageDialog(Context context) {
		super(context, R.style.Translucent_NoTitle);
	}
	
	/**
	 * Returns null until onCreate has run, which happens when the dialog is first shown.
	 */
	public ImageView getImageView(){
		return imageView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_image_dialog);
		imageView=(ImageView)findViewById(R.id.imageview);
	}
}
