/*
 * Turns broadcasts carrying the shared message action into feedback on the owning
 * ServicesActivity. onReceive drops any other action, then switches on the integer MsgId extra.
 * Bind results, bind-finish results, album scan progress and per-file transfer results each become
 * a log line and a short toast. MsgId 20013 instead appends its Info text to the activity's log
 * view. Unknown ids do nothing, and so does a missing MsgId, which is read as 0.
 */
package com.tencent.photocraft.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class ActivityMsgReceiver extends BroadcastReceiver {
	/**
	 * Used as the toast context and as the holder of logView; the constructor sets it once.
	 */
	final ServicesActivity activity;

	ActivityMsgReceiver( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		Log.d("ServicesActivity", "MyBroadcastReceiver onReceive");
		
		Log.d("ServicesActivity", "Activity recv action:"+intent.getAction() );
    	String sAction = intent.getAction();
    	// A null action passes the first test and returns before equals is called, so it cannot
    	// throw a NullPointerException.
    	if( null == sAction ||!sAction.equals("com.tencent.photocraft.MSG"))
    		return;
    	
    	// The default of 0 matches no branch below, so an intent without MsgId is ignored.
    	int iMsgId = intent.getIntExtra("MsgId", 0);
    	if( iMsgId == 10001 )
    	{
    		boolean bBindResult = intent.getBooleanExtra("BindResult", false);
    		int iErrCode = intent.getIntExtra("ErrCode", -1);
    		String sErrInfo = intent.getStringExtra("ErrInfo");

    		String sInfo = "绑定结果:bBindResult="+bBindResult + " iErrCode=" + iErrCode+" sErrInfo="+sErrInfo;
    		Log.d("ServicesActivity", sInfo);
    		
    		// The detailed string goes only to the log. The toast reuses sInfo with just the
    		// boolean result, so true gives a short text ending in true.
    		sInfo = "绑定完成:"+bBindResult;
    		
    		Toast.makeText(activity, sInfo, Toast.LENGTH_SHORT).show();
	    	
    	}
    	else if( iMsgId == 10003 )
    	{
    		boolean bFinalBindResult = intent.getBooleanExtra("FinalBindResult", false);
    		int iErrCode = intent.getIntExtra("ErrCode", -1);
    		String sErrInfo = intent.getStringExtra("ErrInfo");

    		String sInfo = "绑定finish结果:bFinalBindResult="+bFinalBindResult + " iErrCode=" + iErrCode+" sErrInfo="+sErrInfo;
    		Log.d("ServicesActivity", sInfo);

    		sInfo = "绑定finish完成:"+bFinalBindResult;
    		
    		Toast.makeText(activity, sInfo, Toast.LENGTH_SHORT).show();
    	}
    	else if( iMsgId == 20001 )
    	{
    		String sAlbumName = intent.getStringExtra("AlbumName");
    		String sAlbumPath = intent.getStringExtra("AlbumPath");
    		int iAlbumCurNum = intent.getIntExtra("AlbumCurNum", 0);
    		int iAlbumTotalNum = intent.getIntExtra("AlbumTotalNum", 0);
    		int iFileTotal = intent.getIntExtra("FileTotal", 0);
    		
    		String sInfo = "扫描过程"+" sAlbumName=" + sAlbumName + " iAlbumCurNum=" + iAlbumCurNum + " iAlbumTotalNum=" +  iAlbumTotalNum + " iFileTotal=" + iFileTotal;
    		Log.d("ServicesActivity", sInfo );

    		
    		Toast.makeText(activity, sInfo, Toast.LENGTH_SHORT).show();
	    	
    	}

    	else if( iMsgId == 20003 )
    	{
    		String sFilePath = intent.getStringExtra("FilePath");
    		long lFileSize = intent.getLongExtra("FileSize", 0);
    		// The default here is 0, unlike the -1 in the bind branches, so a missing ErrCode is
    		// shown as a success.
    		int iErrCode = intent.getIntExtra("ErrCode", 0);
    		int iLeftNumber = intent.getIntExtra("LeftNumber", 0);
    		long lTransferSize = intent.getLongExtra("TransferSize", 0);

    		String sInfo = "传输成功["+sFilePath+"],大小:" + lFileSize + " 剩余:" + iLeftNumber + " 已传输:" + lTransferSize;
    		if( iErrCode != 0 )
    			sInfo = "传输失败["+sFilePath+"],大小:" + lFileSize + " 剩余:" + iLeftNumber + " 已传输:" + lTransferSize;

    		Log.d("ServicesActivity", sInfo );
    		
    		Toast.makeText(activity, sInfo, Toast.LENGTH_SHORT).show();
	    	
    	}
    	else if( iMsgId == 20013 )
    	{
    		String sInfo = intent.getStringExtra("Info");

    		// A missing Info extra is appended as the text null plus a newline, because string
    		// concatenation turns null into null.
    		activity.logView.append(sInfo+"\n");
    	}
	
	}
}
