/*
 * A background service that keeps its shared state in AndroidGlobal. onCreate checks whether the
 * process should exit, records the service as the global context and starts a QimeiFetcher thread.
 * Each later start intent goes through onStart to ServiceCommandHandler.dispatchMessage. initAll
 * does the one-time setup in a fixed order: network listeners and the connectivity receiver, the
 * SelectorThread, the cipher key, version info, the phone id request, the database and the task
 * manager thread. It then schedules the Timer tasks and ends with the unbind-info connection.
 */
package com.tencent.photocraft.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.tencent.common.device.QimeiProvider;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.ListenerRegistry;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.android.transfer2.TransferTaskManagerThread;
import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.Notifications;
import com.tencent.photocraft.services.process.ProcessControl;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;
import com.tencent.photocraft.services.process.TransferTool;

import java.io.IOException;
import java.util.Timer;

/**
 * 后台服务,初始化全局状态并启动传输线程和定时任务
 */
public class TransferService extends Service {

	
	
	/**
	 * One-time setup, guarded by a non-null selectorThread. If the SelectorThread constructor
	 * throws, selectorThread stays null and the next call runs the whole setup again.
	 */
	final void initAll( ) {
		// 只初始化一次
		if(AndroidGlobal.selectorThread!=null)
		{
			FileLogger.log("TransferService.java", "已经 init_all");
			return;
		}
		
		
		// Registers the wifi listener and sends net and wifi notices for connections already up,
		// before the connectivity receiver below starts reporting changes.
		initNetworkState();
		
		
		{
			IntentFilter filter = new IntentFilter();
			filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(connectivityReceiver, filter);
			
			// Reads the network info right after registration, using the context that onCreate
			// stored.
			AndroidGlobal.refreshNetworkInfo(AndroidGlobal.serviceContext);
		}

		
		
		
		try {
			// Its non-null value is also the flag that makes later initAll calls return early.
			AndroidGlobal.selectorThread = new SelectorThread();
			AndroidGlobal.selectorThread.start();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// Applied before ensureCloudConnection and connectUnbindInfo below, so those run with the
		// stored key already set on the cipher.
		AndroidGlobal.cipher.setKey(AndroidGlobal.newKey); 
		
		
		
		// The key itself stays out of the log; only a fixed mask is written.
		FileLogger.log("TransferService.java", "new key:" + "xxxx" );

		FileLogger.log("TransferService.java", "idPhone:" + String.valueOf( AndroidGlobal.phoneId ) );

		// A phoneId of 0 means no id yet; only a nonzero id is passed on, as a decimal string.
		if( 0 != AndroidGlobal.phoneId )
		{
			String phone=""+AndroidGlobal.phoneId;
			QimeiProvider.setUserId(phone);
		}

		// Only the key length is logged; phoneKey has to be non-null here, or length() throws.
		FileLogger.log("TransferService.java", "idKey.len:" + AndroidGlobal.phoneKey.length() );
		
		FileLogger.log("TransferService.java", "qimei:" + AndroidGlobal.qimei );

		
		FileLogger.log("TransferService.java", "phoneName:" + AndroidGlobal.phoneName );

		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);

			// If the lookup fails, both keep their previous values.
			AndroidGlobal.softVersion = info.versionCode;
			AndroidGlobal.sysVersion = android.os.Build.VERSION.SDK_INT;
		} catch (Exception e2) {
		}

		FileLogger.log("TransferService.java", "softVersion:" + AndroidGlobal.softVersion + ",sysVersion:" + AndroidGlobal.sysVersion);
		
		
		// With no phone id, request it now if the network is on; otherwise register a listener to
		// act later.
		if( 0 == AndroidGlobal.phoneId )
		{
			if(AndroidGlobal.isNetOn){
				FileLogger.log("TransferService.java", "网络已经打开，开始请求idphone");
				AndroidGlobal.connectIdPhone();
			}else{
				ListenerRegistry.register(new IdPhoneListener(this));
			}
		}
		
		FileLogger.log("TransferService.java", "idPc:" + AndroidGlobal.pcId);
		
		// java.util.Timer runs every task scheduled below on one background thread, so a slow task
		// delays the others.
		AndroidGlobal.timer = new Timer();
		
		AndroidGlobal.dbHelper = new AlbumDbHelper( this );
		AndroidGlobal.dbHelper.logDatabaseContents();
		
		AndroidGlobal.taskManager = new TransferTaskManagerThread();
		AndroidGlobal.taskManager.start();
		

		try {
			// Scans every two hours, because 7200000 ms is 2 × 60 × 60 × 1000; the first run comes
			// after the same delay.
			AndroidGlobal.timer.schedule(AndroidGlobal.scanDiskTask, 7200000L, 7200000L);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		ServicesStatusStore.resetStatus(AndroidGlobal.serviceContext);
		
		AndroidGlobal.isDone = true;
		FileLogger.log("TransferService.java", "手机services 启动ok");

		Notifications.initManager();
		
		// Syncs albums for the current pcId first, so the queued and pending counts below are read
		// after the sync.
		AndroidGlobal.dbHelper.syncAlbumsWithDatabase(AndroidGlobal.pcId, false,false); 

		
		AndroidGlobal.waitForBackupFileCount = AndroidGlobal.dbHelper.countQueuedTransfers( AndroidGlobal.pcId );
		
		FileLogger.log("TransferService.java", "待传文件个数:" + AndroidGlobal.waitForBackupFileCount); 

			AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper.getPendingCount( AndroidGlobal.pcId);
			
			FileLogger.log("TransferService.java", "新文件个数:" + AndroidGlobal.newForBackupFileCount); 
			// A notification is shown only when at least one new file is pending; with 0, nothing
			// is shown.
			if( AndroidGlobal.newForBackupFileCount > 0 ){

				Notifications.initManager();
				Notifications.showNewFileNotification();
			}
		
		// Connects only when AndroidGlobal reports it is ready; otherwise no connection is started
		// here.
		if( AndroidGlobal.isReadyToBackup()) {
				
			
			
			AndroidGlobal.ensureCloudConnection();

		}
		
		try {
			// The period is c2sHeartbeatSeconds in ms, e.g. 30 gives 30000. A value of 0 or less
			// makes schedule throw, and the catch leaves c2sHeartbeatTask unscheduled. The int product
			// overflows above 2147483 seconds.
			AndroidGlobal.timer.schedule(AndroidGlobal.c2sHeartbeatTask, 0, AndroidGlobal.c2sHeartbeatSeconds*1000);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		

		try {
			// Same rule as above for c2cHeartbeatSeconds.
			AndroidGlobal.timer.schedule(AndroidGlobal.c2cHeartbeatTask, 0, AndroidGlobal.c2cHeartbeatSeconds*1000);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			// First run after 10 seconds, then every 30 seconds.
			AndroidGlobal.timer.schedule(AndroidGlobal.watchClientTask, 10*1000, 30*1000);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		AndroidGlobal.needTry = true;
		
		
		try {
			// Runs at once, then every 5 minutes: 5 × 60 × 1000 = 300000 ms.
			AndroidGlobal.timer.schedule(AndroidGlobal.flagResetTask, 0, 5*60*1000);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		// Set after all the schedule attempts, whether or not they threw, because each failure is
		// caught above.
		AndroidGlobal.isInitAllOk = true;
		
		// This can only set beforeTransfer to true; a count of 0 leaves the earlier value
		// unchanged.
		if(AndroidGlobal.waitForBackupFileCount>0)
			AndroidGlobal.beforeTransfer = true;
		
		// Called once the counts and flags above are set.
		ServiceCommandHandler.noticeTransferStatusChange();
		
		
		// Always runs last, even when phoneId is still 0.
		AndroidGlobal.connectUnbindInfo(AndroidGlobal.phoneId,AndroidGlobal.phoneKey);
	}
	private void initNetworkState() {
		
		
		// Registered before the notify calls below.
		ListenerRegistry.register(new WifiStateListener(this));
		

		if (TransferTool.isNetworkConnected(this)) {
			// Notifies only while the global flag says the net is not on yet; the wifi check below
			// follows the same rule with isWifiOn.
			if (!AndroidGlobal.isNetOn) {
				ListenerRegistry.notifyNetOn();
			} 
		}
		
		if (TransferTool.isWifiConnected(this)) {
			if (!AndroidGlobal.isWifiOn) {
				ListenerRegistry.notifyWifiOn();
			} 
		} 
		
	}
	
    /**
     * Static, so one receiver instance is shared by every TransferService instance in the process;
     * initAll registers it with the service as the Context.
     */
    private static BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver();
	
	@Override
	public IBinder onBind(Intent intent) {
		// The service is used only through start intents; binding returns null.
		return null;
	}

	@Override
	public void onCreate() {
		// Runs before serviceContext is set, so the exit check gets the service passed in
		// directly.
		ProcessControl.checkExitNeeded(this);
		FileLogger.logInfo("TransferService.java", "onCreate");
		
		FileLogger.log("TransferService.java", "TransferService 服务启动 ");
		AndroidGlobal.serviceContext = this;
		// The fetch runs on its own thread, so onCreate returns without waiting for it.
		new QimeiFetcher(this).start();
		FileLogger.log("TransferService.java", "TransferService 服务启动完成");
	}
	@Override
	public void onStart(Intent intent, int startId) {
		// Each start intent, including those from the activity buttons and both receivers, is
		// handed to ServiceCommandHandler together with its startId.
		ServiceCommandHandler.dispatchMessage(intent, startId);
	}
}
