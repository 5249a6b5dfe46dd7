/*
 * Shows the computer name stored under the "PCName" setting and offers an unbind flow: the unbind
 * button reveals a hidden confirmation panel whose OK and cancel buttons go to separate listeners.
 * A receiver registered in onCreate and unregistered in onDestroy listens on the shared message
 * action. When message id 10011 arrives, it broadcasts id 30000, exits the Setting and
 * PhotoShowPage instances if present, opens BeforeScanQR, and finishes this activity and every
 * other one in the history.
 */
package com.tencent.photocraft.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.process.FileLogger;

public class AboutComputer extends BaseActivity
{
	private View contentView;
	private TextView pcNameText;
	private Button unbindButton;
	private Button okButton;
	private Button cancelButton;
	
	/**
	 * A static nested class that holds an explicit owner, so it can broadcast, start activities
	 * and finish through that activity. It listens on the same action it broadcasts on, so its own
	 * id 30000 message comes back to it and fails the 10011 check without looping.
	 */
	public static class UnBindReceiver extends BroadcastReceiver 
	{
	    final AboutComputer owner;
	    public UnBindReceiver(AboutComputer owner)
	    {
	    	super();
	    	this.owner = owner;
	    }
		
		@Override
		public void onReceive(Context arg0, Intent arg1) 
		{
			if(arg1.getAction().equals("com.tencent.photocraft.MSG"))
			{
		    	if(10011 == arg1.getExtras().getInt("MsgId"))
		    	{
		    		Intent intent = new Intent("com.tencent.photocraft.MSG");
		    		intent.putExtra("MsgId", 30000);
		    		owner.sendBroadcast(intent); 
		    		
		    		// Either static instance may be null, so each is checked before its exit call.
		    		if(null != Setting.instance)
		    		{
		    			Setting.instance.exitSetting();
		    		}
		    		
		    		if(null != PhotoShowPage.instance)
		    		{
		    			PhotoShowPage.instance.exitActivity();
		    		}
		    		
		    		FileLogger.logWarn("TaskC2CHeartbeat.java", "界面跳转:收到解绑返回");
		        	// REORDER_TO_FRONT brings an existing BeforeScanQR forward instead of stacking
		        	// a second copy.
		        	Intent intentScan = new Intent(owner, BeforeScanQR.class);  	            	
		        	intentScan.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		        	owner.startActivity(intentScan);     			
		        	
		        	// The owner finishes first, which removes it from the history; the static call
		        	// then finishes every activity still recorded.
		        	owner.finish();
		    		BaseActivity.finishActivityHistory();
		    	}
			}
		}
		
	}

	private UnBindReceiver unbindReceiver;

	@Override
	protected void onDestroy()
	{
		// Pairs with the registration in onCreate; without it the receiver would stay registered
		// after this activity is gone.
		unregisterReceiver(unbindReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		contentView = (RelativeLayout)getLayoutInflater().inflate(R.layout.about_pc, null, false);
		setContentView(contentView);
		pcNameText = (TextView)findViewById(R.id.pcname);
		pcNameText.setText(AlbumUtils.getSetting(this, "PCName"));
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_preference_title);
    	ImageButton backbtn = (ImageButton)findViewById(R.id.imgbtnBack);
    	backbtn.setOnClickListener(new AboutFinishListener(this));
    	TextView title = (TextView)findViewById(R.id.tvCustomTitle);
    	title.setText(R.string.pic_backup_pc);
    	
    	unbindReceiver = new UnBindReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tencent.photocraft.MSG");
		registerReceiver(unbindReceiver, filter);
		unbindDialog = (RelativeLayout)findViewById(R.id.unbinddialog);
		// Starts hidden. The unbind button shows it, cancel hides it, and OK goes to
		// UnbindConfirmListener.
		unbindDialog.setVisibility(View.INVISIBLE);
        okButton = (Button)findViewById(R.id.btnok);
        cancelButton = (Button)findViewById(R.id.btncancle);
        unbindButton = (Button)findViewById(R.id.unbindbtn);
        unbindButton.setOnClickListener(new ShowHiddenViewListener(this)); 
        
		// Heights are raw pixels, not dp: a screen 854 pixels tall gives the unbind button a
		// 10-pixel bottom margin, while one 1280 pixels tall keeps the layout's own margin.
		int minHeight = 900;		
		Context context = getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics(); 
		if(metrics.heightPixels < minHeight)
		{
	        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams)unbindButton.getLayoutParams(); 
	        bottomParams.setMargins(0, 0, 0, 10);
	        unbindButton.setLayoutParams(bottomParams);        	
		}
        okButton.setOnClickListener(new UnbindConfirmListener(this));
        cancelButton.setOnClickListener(new HideViewListener(this));		
	}

	int state = 0;
	RelativeLayout unbindDialog;
	
}
