/*
 * Shows the About screen under a custom title bar, wires the back, score and feedback rows to
 * their click listeners, and reads the installed package's version name into a version label. The
 * window feature is requested before the content is set, and the title layout is applied after it.
 */
package com.tencent.photocraft.client;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.photocraft.R;

/**
 * 关于APP Activity
 */
public class AboutApp extends BaseActivity {

	private View rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before any content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.about_app, null, false);
		setContentView(rootView);
		// The custom title layout is only applied after setContentView, and only then can
		// R.id.title be found.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		TextView title = (TextView) this.findViewById(R.id.title);
		title.setText(R.string.about);

		findViewById(R.id.back).setOnClickListener(new AboutFinishListener(this));
		findViewById(R.id.layoutScore).setOnClickListener(new ScoreClickListener(this));
		findViewById(R.id.layoutFeedback).setOnClickListener(new FeedbackClickListener(this));

		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo != null) {
			if (packageInfo.versionName != null) {
				TextView verisonText = (TextView) rootView.findViewById(R.id.verisonText);
				// A version name of "1.2" is shown as "v1.2".
				verisonText.setText("v" + packageInfo.versionName);
			}
		}
	}
}
