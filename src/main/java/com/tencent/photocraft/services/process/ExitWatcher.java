/*
 * Waits in a background thread for the exit report to finish, then ends the service process if
 * ProcessControl still has an exit scheduled.
 */
package com.tencent.photocraft.services.process;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;

final class ExitWatcher extends Thread
{
	final Context context;
	ExitWatcher(Context context)
	{
		this.context=context;
	}
	@Override
	public void run(){
	 	//等待上报结束回调,最多20秒
		
		for(int i=0;i<20;i++)
	 	{
	 		// Polls once a second, at most 20 times; clearing the flag lets a later wait start
	 		// fresh.
	 		if(ProcessControl.reportFinished)
	 		{
	 			ProcessControl.reportFinished=false;
	 			break;
	 		}
	 		try {
				Thread.sleep(1000);
			} catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
	 	}
		// checkExitNeeded clears this flag, so a check made during the wait cancels the exit.
		if(ProcessControl.exitScheduled)
		{
		 	FileLogger.logInfo("ProcessControl.java", "上报进程已经结束或者超时");
		 	ActivityManager activityMgr= (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses("com.tencent.photocraft");
            ((Service)context).stopSelf();
			System.exit(0);
		}
	}
}
