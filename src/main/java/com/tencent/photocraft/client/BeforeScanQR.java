/*
 * Entry screen before QR scanning: it sets the custom title, lifts the scan button area on short
 * screens, and on each resume sends the step report only while no access code is recorded.
 */
package com.tencent.photocraft.client;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.tencent.photocraft.R;
import com.tencent.photocraft.report.StatReporter;

public class BeforeScanQR extends UpdateCheckActivity 
{

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.before_scan_qr);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.beforscanqr_title);		
		ImageButton scanBtn = (ImageButton)findViewById(R.id.imgbtnScanQR);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.imgbtnlayout);
		
		int minHeight = 900;		
		Context context = getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics(); 
		// Raw pixels: a screen 800 pixels tall gives the button area a 40-pixel bottom margin.
		if(metrics.heightPixels < minHeight)
		{
	        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams)layout.getLayoutParams(); 
	        bottomParams.setMargins(0, 0, 0, 40);
	        layout.setLayoutParams(bottomParams);        	
		}		
		
		scanBtn.setOnClickListener(new ScanQrClickListener(this));
	}
	
	@Override
	public void finish()
	{
		// Flushes pending stats, then uses finishActivity, which skips the history removal and the
		// exit slide; onDestroy removes the history entry later.
		StatReporter.flush();
		super.finishActivity();
	}
	
	protected void onResume() 
	{
		super.onResume();						
		StatReporter reporter = StatReporter.getInstance();
		// -1 means nothing has been reported yet, or the code was reset. reportStep(0) stores 0,
		// so later resumes skip this until resetAccessCode.
		if(reporter.getAccessCode() == -1)  	
		{
			reporter.reportStep(0);
		}
		reporter.setStep(0, 0);
		reporter = null;
	}
}
