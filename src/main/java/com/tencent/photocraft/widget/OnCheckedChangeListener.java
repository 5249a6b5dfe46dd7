package com.tencent.photocraft.widget;

import android.view.View;

/**
 * Told by CustomSwitch when its state is toggled, with the new state.
 */
public interface OnCheckedChangeListener {
	void onCheckedChanged(View v, boolean isChecked);
}
