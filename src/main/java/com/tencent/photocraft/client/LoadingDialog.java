/*
 * A loading dialog that reuses CenterImageDialog's image view, shows a loading image and spins it
 * with the center_rotate animation. It cannot be cancelled, so the back key won't close it and
 * whoever shows it must dismiss it.
 */
package com.tencent.photocraft.client;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tencent.photocraft.R;

class LoadingDialog extends CenterImageDialog {


	public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ImageView iv = getImageView();
		
		Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.center_rotate);
		
		// The linear interpolator keeps the spin at constant speed, with no easing at each turn.
		operatingAnim.setInterpolator(new LinearInterpolator());
		iv.setImageResource( R.drawable.selectalbumloading );
		iv.startAnimation(operatingAnim);
		
		this.setCancelable(false);

	}
	

}
