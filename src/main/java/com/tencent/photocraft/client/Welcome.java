/*
 * Launch screen that records the start time, sends message 90000 to TransferService, starts the
 * app-start report, then routes onward and finishes itself. With no bound PC it opens the QR scan
 * screen; otherwise it opens PhotoShowPage on the doing-backup panel when files are waiting and
 * the stored transfer status is 0, and on the status panel in every other case.
 */
package com.tencent.photocraft.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.TransferService;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ProcessControl;
import com.tencent.photocraft.services.process.TransferTool;
import com.tencent.photocraft.report.StatReporter;

/**
 * 启动界面
 */
public class Welcome extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		ProcessControl.setLastClientStartTime(this, System.currentTimeMillis());

		Intent intent = new Intent(this, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 90000);
		startService(intent);

		//
		// 开始上报统计
		//
		StatReporter sr = StatReporter.getInstance();
		sr.startAppStartReport();

		//
		// 检查是否已绑定电脑，若没有，则进入扫描和配对状态
		//
		long pcid = TransferTool.getPcId(this);
		if (0 == pcid) {

			Intent bfintent = new Intent();
			bfintent.setClass(this, BeforeScanQR.class);
			bfintent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			
			FileLogger.logWarn("Welcome.java","界面跳转:自动跳转二维码");
			this.startActivity(bfintent);
		}
		else
		{
			//检查发现状态和是否正在备份状态
			int iTransferNum = ServicesStatusStore.getTransferNumber(this);
			int iTransferStatus = ServicesStatusStore.getTransferStatus(this);
			ServicesStatusStore.isScanning(this);
			
			// Example: 5 waiting with status 0 sends IsDoingbackup true and TransferNum 5; 5
			// waiting with status 1, or 0 waiting, goes to the status panel.
			if ( (iTransferNum > 0) && (iTransferStatus == 0) ) //正在备份
			{
				Intent m_intent = new Intent();
				
				m_intent.putExtra("IsScaning", false);
				m_intent.putExtra("IsDoingbackup", true);
				m_intent.putExtra("TransferNum", iTransferNum);
				
				m_intent.setClass(this, PhotoShowPage.class);
				// REORDER_TO_FRONT brings an existing PhotoShowPage forward, and its onNewIntent
				// then reads these extras.
				m_intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				
				FileLogger.logWarn("Welcome.java","界面跳转:自动跳转备份iTransferNum="+iTransferNum+",iTransferStatus="+iTransferStatus);
				this.startActivity(m_intent);
			}
			else
			{
				Intent m_intent = new Intent();
				
				// IsDoingbackup false makes parseIntent show the status panel and start the status
				// request there.
				m_intent.putExtra("IsDoingbackup", false);
				
				m_intent.setClass(this, PhotoShowPage.class);
				m_intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				
				FileLogger.logWarn("Welcome.java","界面跳转:自动跳转备份状态iTransferNum="+iTransferNum+",iTransferStatus="+iTransferStatus);
				this.startActivity(m_intent);
			}
		}

		FileLogger.logWarn("Welcome", "client启动");
		// Finishes on every path, so Back does not return to the launch screen.
		this.finish();
	}
}
