/*
 * On click, sends a test feedback text through ErrorReporter, with the current time in
 * milliseconds appended so that each message differs.
 */
package com.tencent.photocraft.services;

import android.view.View;

import com.tencent.photocraft.client.ErrorReporter;

class FeedbackClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	FeedbackClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		ErrorReporter.sendFeedback("测试信息by alexchen."+System.currentTimeMillis());
	}

}
