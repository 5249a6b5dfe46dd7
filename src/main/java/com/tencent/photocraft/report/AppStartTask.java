/*
 * Background thread that waits three seconds, then sends one AppStart report with the reporter's
 * step and error code and the two auto-backup preferences.
 */
package com.tencent.photocraft.report;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.photocraft.client.AlbumCrossApplication;

import java.util.HashMap;
import java.util.Map;

class AppStartTask extends Thread
{
	final StatReporter owner;
	AppStartTask(StatReporter owner)
	{
		super();
		this.owner = owner;
	}
	
	public void run()
	{ 		
		try
		{
			sleep(3000);	
	    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AlbumCrossApplication.instance());
	    	Map prefMap = prefs.getAll();
	    	Boolean autoBackup = (Boolean)prefMap.get("auto_backup");
	    	Boolean lanOnly = (Boolean)prefMap.get("auto_backup_lan_only");
        	Map params = new HashMap();
			params.put("ST", Integer.valueOf(owner.step).toString());
			params.put("EC", Integer.valueOf(owner.errorCode).toString());
	    	// Tri-state: a missing key gives -1, true gives 1 and false gives 0.
	    	params.put("AT", (null == autoBackup)? "-1" : (autoBackup ? "1" : "0"));
	    	params.put("LA", (null == lanOnly)? "-1" : (lanOnly ? "1" : "0"));
			// Any failure, including an interrupted sleep, drops the report silently.
			StatReporter.report("AppStart", true, -1, -1, params, true);   
		}catch(Exception e){}
	}
}
