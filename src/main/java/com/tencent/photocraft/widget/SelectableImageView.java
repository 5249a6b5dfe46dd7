package com.tencent.photocraft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.photocraft.R;

/**
 * A photo cell that can be ticked. A click flips the state before the OnClickListener runs, so the
 * listener reads the new state from isChecked().
 */
public class SelectableImageView extends FrameLayout implements Checkable {

	private ImageView imageView;
	private ImageView tickView;
	private boolean checked = false;

	public SelectableImageView(Context context) {
		this(context, null);
	}

	public SelectableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		tickView = new ImageView(context);
		tickView.setImageResource(R.drawable.album_state_chosen);
		tickView.setVisibility(INVISIBLE);
		addView(tickView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
	}

	public ImageView getImageView() {
		return imageView;
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		tickView.setVisibility(checked ? VISIBLE : INVISIBLE);
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	public boolean performClick() {
		toggle();
		return super.performClick();
	}
}
