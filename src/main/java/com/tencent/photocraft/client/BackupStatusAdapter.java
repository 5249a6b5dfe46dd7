/*
 * Drives the backup status panel of PhotoShowPage from broadcast messages sent by the transfer
 * service. onReceiveMessage dispatches on MsgId. A status reply (10013) picks one of the displays,
 * each drawn through updateStatus in one of three layout modes. startCheckingNewPhotos and
 * ReenableRunnable form a two-second gate during which incoming messages are held back and
 * replaced by one later status request. The context passed in must be a PhotoShowPage, because the
 * constructor casts it.
 */
package com.tencent.photocraft.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.process.FileLogger;

import java.util.Calendar;

public class BackupStatusAdapter {
	private RelativeLayout rootLayout;
	private ImageView statusLogo;
	private TextView statusText;
	private ImageView noPhotoBackground;
	
	private TextView finishText;
	private TextView lastBackupText;
	private TextView finishCountText;
	
	/**
	 * Hidden at construction and after every status reply. It is made visible only by interface
	 * status 6.
	 */
	Button enableAutoBackupButton;
	Context context;
	PhotoShowPage photoShowPage; 
	/*
	 * While a check for new photos is running, canRefresh is false and
	 * incoming messages only set pendingRefresh; the status is requested
	 * again once the check delay is over.
	 */
	boolean pendingRefresh = false;
	boolean canRefresh = true;	
	private View arrowView;
	private ViewGroup clickableLayout;
	private Drawable selectorBackground;
	
	/**
	 * A single listener instance is attached to the clickable layout in mode 2 and removed in
	 * modes 0 and 1.
	 */
	private View.OnClickListener openChooseImageListener=new ChooseImageClickListener(this);
	
	public BackupStatusAdapter(RelativeLayout theLayout,Context theContext){
		rootLayout = theLayout;
		context = theContext;
		// The cast throws if the context is not a PhotoShowPage. Every later call to the page
		// relies on this reference.
		photoShowPage = (PhotoShowPage)context;
		noPhotoBackground = 
			(ImageView) rootLayout.getRootView().findViewById(R.id.nophotebkg);		
		statusLogo=(ImageView) rootLayout.findViewById(R.id.imgStatusLogo);
		statusText=(TextView) rootLayout.findViewById(R.id.statusWord);
		finishText=(TextView) rootLayout.findViewById(R.id.finishWord);				
		lastBackupText = (TextView) rootLayout.findViewById(R.id.lastBackupTimeText);
		finishCountText = (TextView)rootLayout.findViewById(R.id.finishCountText);
		
		finishText.setVisibility(View.INVISIBLE);
		lastBackupText.setVisibility(View.INVISIBLE);
		enableAutoBackupButton=(Button)rootLayout.findViewById(R.id.enableautobackupbtn);
		enableAutoBackupButton.setVisibility(View.INVISIBLE);
		arrowView = rootLayout.findViewById(R.id.rightarrow);
		arrowView.setVisibility(View.GONE);
		
		clickableLayout = (ViewGroup) rootLayout.findViewById(R.id.layoutStatusClickable);
		selectorBackground = photoShowPage.getResources().getDrawable(R.drawable.selector_activity_switch_bg);
		
		enableAutoBackupButton.setOnClickListener(new AutoBackupClickListener(this));
	}

	/**
	 * Mode 0 shows the finished layout: finish text plus last backup time, not clickable. Mode 1
	 * shows plain status text, not clickable. Mode 2 shows status text with an arrow and makes the
	 * panel open the image chooser. Any other mode only changes the logo.
	 */
	private void updateStatus(int logoImageImageId,String textToShow,boolean bRotateLogo,int modeOfShowStatus){
		if( 0 == modeOfShowStatus){
			finishText.setText(textToShow);
			statusText.setVisibility(View.INVISIBLE);
			finishText.setVisibility(View.VISIBLE);
			lastBackupText.setVisibility(View.VISIBLE);
			arrowView.setVisibility(View.GONE);
			clickableLayout.setClickable(false);
			clickableLayout.setOnClickListener(null);
			clickableLayout.setBackgroundDrawable(null);
		}
		else if(1==modeOfShowStatus){
			statusText.setText(textToShow);
			statusText.setVisibility(View.VISIBLE);
			finishText.setVisibility(View.INVISIBLE);
			lastBackupText.setVisibility(View.INVISIBLE);
			arrowView.setVisibility(View.GONE);
			clickableLayout.setClickable(false);
			clickableLayout.setOnClickListener(null);
			clickableLayout.setBackgroundDrawable(null);
		}
		else if(2 == modeOfShowStatus){
			statusText.setText(textToShow);
			statusText.setVisibility(View.VISIBLE);
			finishText.setVisibility(View.INVISIBLE);
			lastBackupText.setVisibility(View.INVISIBLE);
			arrowView.setVisibility(View.VISIBLE);
			clickableLayout.setClickable(true);
			clickableLayout.setOnClickListener(openChooseImageListener);
			clickableLayout.setBackgroundDrawable(selectorBackground);
		}
		// The logo is set for every mode. The rotation is cleared when not wanted so a spinner
		// from an earlier call does not keep turning.
		statusLogo.setImageResource(logoImageImageId);
		if(false==bRotateLogo){
			statusLogo.clearAnimation();
		}
		else{
			// A fresh animation is loaded on each call. The linear interpolator keeps the rotation
			// speed constant.
			Animation operatingAnim = AnimationUtils.loadAnimation(photoShowPage, R.anim.center_rotate);
			operatingAnim.setInterpolator(new LinearInterpolator());
			statusLogo.startAnimation(operatingAnim);
		}
	}
	
	/**
	 * show the latestBackupTime.
	 */
	public void showLastBackupTime(){
		
		long nLastTime = 0L;
		Calendar now = Calendar.getInstance();
		// The stored transfer time in milliseconds is the only input, and the calendar is reused
		// just to split it into local date fields.
		nLastTime = ServicesStatusStore.getLastTransferTime(photoShowPage);
		
		now.setTimeInMillis(nLastTime);
		String strTime="上次备份时间：";
		strTime+=now.get(Calendar.YEAR);
		strTime+="-";
		
		// Calendar.MONTH counts from 0, so 1 is added before padding. Month field 2 becomes 3 and
		// is written as 03. A minute of 5 becomes 05. The result has the form year-MM-dd, two
		// spaces, then HH:mm.
		if(10>now.get(Calendar.MONTH)+1){
			strTime+="0";
		}
		strTime+=(now.get(Calendar.MONTH)+1);
		
		strTime+="-";
		if(10>now.get(Calendar.DAY_OF_MONTH)){
			strTime+="0";
		}
		strTime+=now.get(Calendar.DAY_OF_MONTH);
		strTime+="  ";
		
		if(10>now.get(Calendar.HOUR_OF_DAY)){
			strTime+="0";
		}
		strTime+= now.get(Calendar.HOUR_OF_DAY);
		strTime+=":";
		if(10>now.get(Calendar.MINUTE)){
			strTime+="0";
		}
		strTime+=now.get(Calendar.MINUTE);
		
		lastBackupText.setText(strTime);
	
	}
	
	/**
	 * show a word just like"已备份xx张"
	 * the parameter is the photo count
	 */
	public void showFinishCount(int iFinishNum){	
		String theFinishCountText="已备份"+iFinishNum;
		theFinishCountText+="张";
		finishCountText.setText(theFinishCountText);
	}
	
	/**
	 * Messages of any action are absorbed while canRefresh is false. Otherwise only the service
	 * action is handled, and unknown MsgIds are ignored.
	 */
	public void onReceiveMessage(Context context,Intent intent){

		String action = intent.getAction();
		
		// While the check gate is closed, the message content is dropped and only the need for a
		// new status request is recorded.
		if(false == canRefresh){
			pendingRefresh = true;
		}
		else if (action.equals("com.tencent.photocraft.MSG")){
			Bundle bundle = intent.getExtras();
			int iMsgId = bundle.getInt("MsgId");	
			if(30000 == iMsgId){//成功接收 解绑的消息
				FileLogger.logWarn("BackupStatusAdapter.java", "OnReceiveMsg:"+"iUnBindSuc" );
			}						
			
			else if(30002 ==  iMsgId){//成功接收 绑定的消息							
			}
			else if(20015 == iMsgId){//传输状态可能改变的消息
				//here we should update ui
				FileLogger.logWarn("BackupStatusAdapter.java", "OnReceiveMsg:"+"iNoticeTransferStatusMaybeChange,request for cur status");
				// A possible change in transfer state is not decoded here. A fresh status request
				// is sent, and the reply comes back as MsgId 10013.
				photoShowPage.requestPhotoStatus();				
			}				

			else if(10013 == iMsgId){
				// Defaults apply when an extra is absent. The error code defaults to -1, the
				// waiting count to 0, the new-photo count to 1, and the interface status to 0,
				// which matches no case and leaves the panel unchanged.
				int iErrorCode = bundle.getInt("TransferStatus",-1);
				int iWaitForBackupFileCount = bundle.getInt("WaitForBackupFileCount", 0);
				int iNewForBackupFileCount = bundle.getInt("NewForBackupFileCount", 1);
				// The stored transfer number is read before any display change and is passed
				// unchanged to switchPage for status 3.
				int iCurUIStatus = ServicesStatusStore.getTransferNumber(photoShowPage);
				int iNewStatus = bundle.getInt("InterfaceStatus",0);
				// The error code of each status reply is recorded under step 3 before the display
				// is chosen.
				StatReporter.getInstance().setStep(3, iErrorCode);
				FileLogger.logWarn("BackupStatusAdapter.java",
						"OnReceiveMsg:iRequestPhoneStatus + 1"+",iErrorCode"+iErrorCode+"  newStatus:"+iNewStatus);
				
				// The button is hidden on every status reply, so only status 6 leaves it showing.
				enableAutoBackupButton.setVisibility(View.INVISIBLE);
				// Error code -1007 or interface status 13 both mean the phone is no longer bound.
				// The page is told first, then a dialog is shown. Pressing the button and
				// cancelling the dialog both lead to the same unbind request.
				if(-1007 == iErrorCode || 13 == iNewStatus){
					String strComputerName = "电脑"+AlbumUtils.getSetting(this.context,"PCName");
					String theShowText =strComputerName+"解除了与此手机的绑定";		                    	

					photoShowPage.onRecvUnbindMsg();
					new AlertDialog.Builder(photoShowPage)
		                    .setMessage(theShowText)
		                    .setOnCancelListener(new BackupStatusUnbindCancelListener(this))
		                    .setPositiveButton("我知道了", new UnbindPositiveListener(this))          
		                    .show();
					}
				
				else{switch(iNewStatus){
							
					// Each status maps to one display. For example, status 7 with a waiting count
					// of 5 shows the text starting with 5, using mode 1 and no rotation.
					case 2:
						startCheckingNewPhotos();	
					break;
					case 3:
						photoShowPage.switchPage(true, iCurUIStatus, true);
						break;
					case 4:
					case 5:
						showBackupFinished();
						break;
					case 6:
					{
						String text = "";
						text+="自动备份已关闭";
						enableAutoBackupButton.setVisibility(View.VISIBLE);
						updateStatus(R.drawable.wait_forbackup,text,false,1);
						break;
					}
					case 7:
					{
						String strWaitingForBackup="";
						strWaitingForBackup+=iWaitForBackupFileCount;
						strWaitingForBackup+="张照片待备份，与电脑同局域网时将自动备份";	
						updateStatus(R.drawable.wait_forbackup, strWaitingForBackup,false,1);
						break;
					}
					case 8:
					{
						String strWaitingForBackup="";
						strWaitingForBackup+=iWaitForBackupFileCount;
						strWaitingForBackup+="张照片待备份，连接上WiFi后将自动备份";	
						updateStatus(R.drawable.wait_forbackup, strWaitingForBackup,false,1);
						break;
					}
					case 9:
					{						
						String strWaitingForBackup="";
						strWaitingForBackup+=iWaitForBackupFileCount;
						strWaitingForBackup+="张照片待备份，启动电脑端后将自动备份";	
						updateStatus(R.drawable.wait_forbackup, strWaitingForBackup,false,1);
						break;
					}
					case 10:
					{
						String strWaitingForBackup="";
						strWaitingForBackup+=iWaitForBackupFileCount;
						strWaitingForBackup+="张照片待备份，发生网络错误，暂时无法备份";	
						updateStatus(R.drawable.wait_forbackup, strWaitingForBackup,false,1);
						break;
					}
					case 12:
						// The new-photo count defaults to 1 when absent, so a reply without the
						// extra still shows the clickable text. A count of 0 or less leaves the
						// previous display in place.
						if(iNewForBackupFileCount>0){
							String text = "";
								text+=iNewForBackupFileCount;
								text+="张新照片可备份";
							updateStatus(R.drawable.backupfinish,text,false,2);
						}
						break;
					default:
						break;
				}
				}//end of else

			} 			
			else if(20011 == iMsgId){//需要备份照片
				// The count is only logged. The display waits for a later status reply.
				int iNeedBackupFileCount = bundle.getInt("NeedBackupCount");
				FileLogger.logWarn("BackupStatusAdapter.java", "OnReceiveMsg:"+"iNoticeStartBackup,iNeedBackupFileCount:"+iNeedBackupFileCount );
			}		
		}
	}
	
	/**
	 * Before the panel is shown again, the last backup time and the no-photo background are
	 * refreshed so stale values are never visible.
	 */
	public void setPanelHidden(boolean hidden){
		if(hidden){
			rootLayout.setVisibility(View.INVISIBLE);
		}
		else
		{
			showLastBackupTime();
			updateNoPhotoVisibility();
			rootLayout.setVisibility(View.VISIBLE);
		}
	}

	public void updateNoPhotoVisibility(){
		// The background shows only while the finished-transfer count is exactly 0.
		if(0L == photoShowPage.getTransferFinishNum()){//no photo has been backed up yet
			noPhotoBackground.setVisibility(View.VISIBLE);
		} 
		else
		{
			noPhotoBackground.setVisibility(View.INVISIBLE);
		}		
	}

	public void startCheckingNewPhotos(){
		// The handler binds to the calling thread's looper, so this method must run on a thread
		// that has one, normally the UI thread.
		Handler handler = new Handler();
		canRefresh = false;
		// pendingRefresh is cleared when the window opens, so only messages arriving during the
		// next 2000 ms cause a follow-up request.
		pendingRefresh = false;
		updateStatus(R.drawable.checkstatus, "正在检测新照片...",true,1);			
		handler.postDelayed(new ReenableRunnable(this),2000);			

	}
	
	public void showBackupFinished(){
		String strText="备份完成，有新照片会提醒备份";
		// The wording depends on the stored auto_backup preference, which defaults to false. The
		// finished layout is mode 0.
		boolean bAutoBackup = PreferenceManager.getDefaultSharedPreferences(photoShowPage).getBoolean("auto_backup", false);
		if(bAutoBackup){
			strText="备份完成，有新照片会自动备份";
		}
		updateStatus(R.drawable.home_state_done, strText,false,0);		
		StatReporter.getInstance().setStep(2, 0);
	
	}
	
}
