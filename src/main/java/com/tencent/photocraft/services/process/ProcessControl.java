/*
 * Decides whether the background service process keeps running, keeping three timestamps in the
 * "start.txt" preferences: last client start, last service start and last exit report.
 * checkExitNeeded weighs a recent client start, a recent service start and pending album or
 * transfer work, while exitServicesNow exits unconditionally. Both go through exitService, which
 * either terminates at once or, when more than 12 hours have passed since the last report, sends
 * an exit report and leaves termination to an ExitWatcher that watches reportFinished and
 * exitScheduled.
 */
package com.tencent.photocraft.services.process;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.media.CommonUtils;

//用于对服务进程的生命周期进行控制
public class ProcessControl {

	/**
	 * checkExitNeeded keeps the service running for 10 seconds after the time stored here.
	 */
	static public void setLastClientStartTime(Context context,long time)
	{
		FileLogger.log("ProcessControl.java","setLastClientStartTime="+CommonUtils.formatTime(time));
		SharedPreferences.Editor settings = context.getSharedPreferences("start.txt",Context.MODE_PRIVATE).edit();
		settings.putLong("LastClientStartTime",time);
		settings.commit();
	}
	
	static private long getLastClientStartTime(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("start.txt",Context.MODE_PRIVATE);
		return settings.getLong("LastClientStartTime",0);
	}
	
	static private void  setLastSvrStartTime(Context context,long time)
	{
		SharedPreferences.Editor settings = context.getSharedPreferences("start.txt",Context.MODE_PRIVATE).edit();
		settings.putLong("LastSvrStartTime",time);
		settings.commit();
	}
	
	static private long getLastSvrStartTime(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("start.txt",Context.MODE_PRIVATE);
		return settings.getLong("LastSvrStartTime",0);
	}
	/**
	 * Set by ReportCallback when the exit report completes and cleared by ExitWatcher when it sees
	 * it.
	 */
	static public boolean reportFinished=false;
	static private void exitService(Context context,int nExitReason)
	{
		long lReportTime=getReportTime(context);
		long lCurTime=System.currentTimeMillis();
		// 12*3600*1000 = 43,200,000 ms; a missing ReportTime reads as 0, so the first exit always
		// reports and waits.
		if(lCurTime-lReportTime>12*3600*1000L)
		{
			setReportTime(context,lCurTime);
			FileLogger.logInfo("ProcessControl.java","需要等待上报进程结束");
			StatReporter.getInstance().reportAutoExit(AndroidGlobal.pcId,AndroidGlobal.phoneId,nExitReason);
			//等待上报退出回调
			exitScheduled=true;
			// start returns at once; the process ends later, inside ExitWatcher.
			new ExitWatcher(context).start();
		}
		else
		{
			FileLogger.logInfo("ProcessControl.java","不需要等待上报进程结束");
			ActivityManager activityMgr= (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses("com.tencent.photocraft");
            ((Service)context).stopSelf();
			System.exit(0);
		}
		 
	}
	static public boolean exitScheduled=false;//已安排在上报后退出
	static private void setReportTime(Context context,long time)
	{
		SharedPreferences.Editor settings = context.getSharedPreferences("start.txt", Context.MODE_PRIVATE).edit();
		settings.putLong("ReportTime",time);
		settings.commit();
	}
	static private long getReportTime(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("start.txt",Context.MODE_PRIVATE);
		return settings.getLong("ReportTime",0);
	}
	static public void checkExitNeeded(Context context)
	{
		// Clearing the flag cancels the pending exit of any ExitWatcher still waiting from an
		// earlier exitService.
		exitScheduled=false;
		FileLogger.logInfo("ProcessControl.java", "检测是否需要退出");
		long lCurTime=System.currentTimeMillis();
		long lClientTime=getLastClientStartTime(context);
		boolean bNeedExit=false;
		// Example: client started at t=1,000,000 ms and checked at t=1,005,000; 1,010,000 >
		// 1,005,000, so the service stays.
		if(lClientTime+10000L>lCurTime)
		{
			bNeedExit=false;
			FileLogger.logInfo("ProcessControl.java", "客户端在10秒内被启动,不能退出");
		}
		else 
		{
			// Exits that go through checkExitNeeded's no-work branch or exitServicesNow also
			// record a service start, so a check within 60 s of such an exit ends the process
			// again unless the client has just started.
			if(getLastSvrStartTime(context)+60000L>lCurTime)
			{
				FileLogger.logInfo("ProcessControl.java", "service停止时间没有超过60s,需要退出");
				bNeedExit=true;
			}
			else
			{
				//获取网络信息
				AndroidGlobal.refreshNetworkInfo(context);
				AndroidGlobal.dbHelper=new AlbumDbHelper(context);
				boolean isChanged=AndroidGlobal.dbHelper.hasChangedAlbums(AndroidGlobal.pcId);
				int nStatus=ServicesStatusStore.getWaitForBackupFileCount(context);
				int nRemain=ServicesStatusStore.getTransferNumber(context);
				// Exit only when no album changed and both the backup and transfer counts are
				// zero; otherwise the start time is recorded below.
				if(!isChanged&&nStatus==0&&nRemain==0)
				{
					FileLogger.logInfo("ProcessControl.java", "目录没有变化,且无文件要上传,无新文件,不需要启动");
					setLastSvrStartTime(context,lCurTime);
					bNeedExit=true;
				}
			}
		}
		FileLogger.logInfo("ProcessControl.java", "检测结果,是否退出="+bNeedExit+",lClientTime="+lClientTime+",lCurTime="+lCurTime);
		if(bNeedExit)
		{
			FileLogger.logInfo("ProcessControl.java", "services 退出 2");
			// Exceptions from this call are ignored so that exitService still runs.
			try
			{
				com.tencent.a.f.a.a_3();
			}
			catch (Exception e)
			{
				
			}
			exitService(context, 2);
		}
		else
		{
			//更新服务启动时间,与60秒进行比较
			setLastSvrStartTime(context,lCurTime);
		}
	}
	static public void exitServicesNow(Context context)
	{
		FileLogger.logInfo("ProcessControl.java", "services退出 1");
		setLastSvrStartTime(context,System.currentTimeMillis());
		try
		{
			com.tencent.a.f.a.a_3();
		}
		catch (Exception e)
		{

		}

		exitService(context, 1);
	}
	
}
