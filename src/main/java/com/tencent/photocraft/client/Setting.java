/*
 * Shows the settings screen with a custom title, the stored PC name and one click listener per
 * row, each built with this activity. instance points at the open screen from onCreate until
 * exitSetting, which broadcasts message 30002, finishes the screen, reports preferences and clears
 * instance.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.report.StatReporter;

public class Setting extends BaseActivity {
	public static Setting instance = null;

	private RelativeLayout pcLayout;

	private RelativeLayout aboutLayout;

	private RelativeLayout backupMethodLayout;

	private RelativeLayout chooseLayout;

	private RelativeLayout feedbackLayout;

	// 当前pc name
	private TextView pcNameView;

	private SharedPreferences prefs;

	public void exitSetting() {
		// Sent on the action PhotoShowPage registers its receiver for, so that page's backup
		// adapter hears of the exit.
		Intent intent = new Intent("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 30002);
		sendBroadcast(intent);

		this.finish();

		StatReporter.getInstance().reportPrefs();

		instance = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		// The platform requires requestWindowFeature before setContentView and setFeatureInt after
		// it for a custom title.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.setting);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_preference_title);

		// The title and back button come from the custom title layout set just above.
		TextView title = (TextView) findViewById(R.id.tvCustomTitle);
		title.setText(R.string.settings);
		ImageButton backBtn = (ImageButton) findViewById(R.id.imgbtnBack);
		backBtn.setOnClickListener(new ExitSettingClickListener(this));

		pcLayout = (RelativeLayout) findViewById(R.id.layoutPC);

		chooseLayout = (RelativeLayout) findViewById(R.id.layoutChoose);

		feedbackLayout = (RelativeLayout) findViewById(R.id.layoutFeedback);

		aboutLayout = (RelativeLayout) findViewById(R.id.layoutAbout);

		pcNameView = (TextView) findViewById(R.id.textviewPC);

		backupMethodLayout = (RelativeLayout) findViewById(R.id.layoutBackupMethod);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// 获取当前的电脑名称
		String albumName = AlbumUtils.getSetting(this, "PCName");
		// The current PC name is read from the PCName setting; it is not refreshed until the
		// screen is created again.
		pcNameView.setText(albumName);

		pcLayout.setOnClickListener(new AboutClickListener(this));
		backupMethodLayout
				.setOnClickListener(new BackupMethodClickListener(this));

		chooseLayout.setOnClickListener(new ReChooseAlbumClickListener(this));

		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));

		aboutLayout.setOnClickListener(new AboutAppClickListener(this));

	}

}
