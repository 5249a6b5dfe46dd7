/*
 * Logs all six arguments of the report completion callback and sets ProcessControl.reportFinished,
 * which ends ExitWatcher's wait early.
 */
package com.tencent.photocraft.services.process;

public class ReportCallback implements com.tencent.a.g.a
{
	@Override
	public void a(int arg0, int arg1, long arg2, long arg3,boolean arg4, String arg5)
	{
	    FileLogger.log("ReportCallback.java", "上报结束:arg0="+arg0+",arg1="+arg1+",arg2="+arg2+",arg3="+arg3+",arg4="+arg4+",arg5="+arg5);
	    ProcessControl.reportFinished=true;
	    
	}
}
