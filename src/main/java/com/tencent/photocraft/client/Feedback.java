/*
 * Feedback screen with a custom title bar: it inflates the feedback layout, keeps its text box in
 * feedbackEditText, and hands this activity to FinishClickListener on the back button and to
 * SubmitClickListener on the submit button.
 */
package com.tencent.photocraft.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.tencent.photocraft.R;

public class Feedback extends BaseActivity{
	
	EditText feedbackEditText;
	private View rootLayout;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, and the custom title layout is set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		LayoutInflater li = getLayoutInflater();
		// Inflated with no parent; the cast requires the layout's root to be a RelativeLayout.
		rootLayout = (RelativeLayout) li.inflate(R.layout.feedback,
                                                 null, false);
		setContentView(rootLayout);
		feedbackEditText = (EditText)findViewById(R.id.editSms);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.feedback_title); // 自定义标题
		ImageButton feedbackBackBtn = (ImageButton) findViewById(R.id.imgbtnBack) ;
		feedbackBackBtn.setOnClickListener(new FinishClickListener(Feedback.this));
		ImageButton feedbackSubmitBtn = (ImageButton) findViewById(R.id.imgbtnBind) ;
		feedbackSubmitBtn.setOnClickListener(new SubmitClickListener(Feedback.this));
	}

}
