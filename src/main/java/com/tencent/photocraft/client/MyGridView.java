/*
 * A GridView that reports the full height of all its rows, so the whole grid shows inside a
 * scrolling parent.
 */
package com.tencent.photocraft.client;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在ScrollView中会出现嵌套使用两个滑动事件，会导致子控件item不完整， 所以重写一个，覆盖onMeasure()方法。
 */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 is the
		// largest size that fits; with AT_MOST the grid measures every row instead of clipping.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
