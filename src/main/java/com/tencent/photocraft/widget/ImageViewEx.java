/*
 * PhotoView subclass whose constructors forward unchanged, passing a null attribute set or a zero
 * default style when the caller gives none.
 */
package com.tencent.photocraft.widget;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

public class ImageViewEx extends PhotoView {

	public ImageViewEx(Context context) {
		super(context, null);
	}

	public ImageViewEx(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public ImageViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
