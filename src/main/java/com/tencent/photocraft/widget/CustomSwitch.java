package com.tencent.photocraft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch. Every change of state (toggle from a click or from its row, a drag, or
 * setChecked) tells the listener the new state; setting the same state again tells nothing.
 */
public class CustomSwitch extends Switch {

	// Named in full: inside a CompoundButton the simple name means CompoundButton's own listener.
	private com.tencent.photocraft.widget.OnCheckedChangeListener checkedListener;

	public CustomSwitch(Context context) {
		super(context);
	}

	public CustomSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCheckedListener(com.tencent.photocraft.widget.OnCheckedChangeListener listener) {
		checkedListener = listener;
	}

	@Override
	public void setChecked(boolean checked) {
		boolean changed = checked != isChecked();
		super.setChecked(checked);
		if (changed && checkedListener != null) {
			checkedListener.onCheckedChanged(this, checked);
		}
	}
}
