/*
 * Sends named usage events with string parameters through one static report call, which catches
 * any exception and then returns false. A lazily created singleton also keeps a small amount of
 * state. This covers the last step access code and the step and error code read by the delayed
 * AppStart thread. It also covers a flag attached to album-selection events and the last sent
 * value of two preferences, so unchanged values are not reported twice.
 */
package com.tencent.photocraft.report;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.photocraft.client.AlbumCrossApplication;

import java.util.HashMap;
import java.util.Map;

public class StatReporter 
{
	private static StatReporter instance = null;		

	private StatReporter()
	{
		
	}	
	
	/**
	 * Synchronized on the class so concurrent first calls create only one instance.
	 */
	public synchronized static StatReporter getInstance()
	{
    	if(null == instance) 
    	{
    		instance = new StatReporter();   		
    	}
    	return instance;
    } 
    
    /**
     * Any exception from the flush is ignored.
     */
    static public void flush()
    {
    	try
    	{
			com.tencent.a.f.a.a_3();    		
    	}
    	catch(Exception e)
    	{ 		
    	}
    }
    
    /**
     * Returns the forwarded call's result, or false when it throws; the exception is caught here,
     * so callers never see one.
     */
    static public boolean report(String eventName, boolean success, long duration, long size, Map params, boolean isRealtime)
    {
    	boolean ret = false;
    	try
    	{
			ret = com.tencent.a.f.a.a(eventName, success, duration, size, params, true);    		
    	}
    	catch(Exception e)
    	{ 		
    	}
    	return ret;
    }     
       
    /**
     * -1 means no Step event has been sent since creation or the last reset; BeforeScanQR checks
     * it so that at most one is sent.
     */
    private int accessCode = -1;
    public void resetAccessCode()
    {
    	accessCode = -1;
    }
    
	public int getAccessCode()
	{
		return accessCode;
	}
	
    public void reportStep(int accessCode)
    {
    	this.accessCode = accessCode;
    	Map params = new HashMap();
		String code = Integer.valueOf(accessCode).toString();
		params.put("AC", code);
		report("Step", true, -1, -1, params, true);  
    }
    
	/**
	 * Defaults reported when setStep was never called: step -1, error code 0.
	 */
	int step = -1;
	int errorCode = 0;
	public void setStep(int step, int errorCode)
	{
		this.step = step;
		this.errorCode = errorCode;
	}
    
    public void reportAutoExit(long pcId, long phoneId, int exitType)
    {
    	Map params = new HashMap();
    	// Numeric values are sent as decimal strings, as in every event here.
    	params.put("IdPc", Long.valueOf(pcId).toString());
    	params.put("IdPhone", Long.valueOf(phoneId).toString());    	
    	params.put("ExitType", Integer.valueOf(exitType).toString());    	
		report("AutoExit", true, -1, -1, params, true);      	    	
    }
    
    public void reportTransferResult(long pcId, long phoneId, int result, int transferType, int errorCode)
    {
    	Map params = new HashMap();
    	params.put("IdPc", Long.valueOf(pcId).toString());
    	params.put("IdPhone", Long.valueOf(phoneId).toString());
    	params.put("Result", Integer.valueOf(result).toString());
    	params.put("TransferType", Integer.valueOf(transferType).toString());
    	params.put("ErrCode", Integer.valueOf(errorCode).toString());
		report("TransferResult", true, -1, -1, params, true); 	    	
    }
    
    public void reportScanPicResult(long pcId, long phoneId, int netStatus, int scanResult, int failedReason, String scanInfo)    		
    {
    	Map params = new HashMap();
    	params.put("IdPc", Long.valueOf(pcId).toString());
    	params.put("IdPhone", Long.valueOf(phoneId).toString());
    	params.put("NetStatus", Integer.valueOf(netStatus).toString());
    	params.put("BindResult", Integer.valueOf(scanResult).toString());
    	params.put("FaieldReason", Integer.valueOf(failedReason).toString());
    	params.put("ScanInfo", scanInfo);     	
		report("ScanPicResult", true, -1, -1, params, true);      	    	
    }
    
    public void reportScanFinalResult(long pcId, long phoneId, int netStatus, int finalResult, int failedReason)
    {
    	Map params = new HashMap();
    	params.put("IdPc", Long.valueOf(pcId).toString());
    	params.put("IdPhone", Long.valueOf(phoneId).toString());    	
    	params.put("NetStatus", Integer.valueOf(netStatus).toString());    	
    	params.put("FinalResult", Integer.valueOf(finalResult).toString());
    	params.put("FaieldReason", Integer.valueOf(failedReason).toString());
		report("ScanFinalResult", true, -1, -1, params, true);      	    	
    }
    
    public void reportAlbumSelect(String albumName, String albumPath)
    {
    	Map params = new HashMap();
    	// HW carries hwFlag: 1 after setHwFlag, and 0 by default or after clearHwFlag.
    	params.put("HW", Integer.valueOf(hwFlag).toString());
    	params.put("NM", albumName);
    	params.put("PA", albumPath);
		report("AlbumSelect", true, -1, -1, params, true);      	    	
    }
    
    public void reportBind(boolean result)
    {
    	Map params = new HashMap();
    	params.put("RES", result?"1":"0");
		report("Bind", true, -1, -1, params, true); 
    }
    
    public void reportUnbind(boolean result)
    {
    	Map params = new HashMap();
    	params.put("RES", result?"1":"0");
		report("Unbind", true, -1, -1, params, true); 
    }    

    /**
     * Each call starts a new thread that reads step and error code when it wakes about three
     * seconds later, so a setStep made in between is what gets reported.
     */
    public void startAppStartReport()
    {
    	Thread t = new AppStartTask(this);
    	t.start();
    }  
    
    /**
     * Static tri-state: -1 before any report, otherwise the last value sent.
     */
    static int autoBackupState = -1;
    public void reportAutoBackupPref(boolean enabled)
    {
    	// Sends only on the first call or on a change. From -1, true sends VL 1. A second true
    	// finds (1 == 1) != true is false and skips. A following false sends VL 0.
    	if(-1 == autoBackupState || (1 == autoBackupState) != enabled)
    	{
    		autoBackupState = (enabled? 1 : 0);
        	Map params = new HashMap();
        	params.put("VL", Integer.valueOf(autoBackupState).toString());
    		report("PrefAutoBackup", true, -1, -1, params, true); 
    	}
    } 
    
    static int lanOnlyState = -1;
    public void reportLanOnlyPref(boolean enabled)
    {
    	// Same first-call-or-change rule as reportAutoBackupPref, with its own state.
    	if(-1 == lanOnlyState || (1 == lanOnlyState) != enabled)
    	{
    		lanOnlyState = (enabled? 1 : 0);
        	Map params = new HashMap();
        	params.put("VL", Integer.valueOf(lanOnlyState).toString());
    		report("PrefLanOnly", true, -1, -1, params, true); 
    	}
    } 
    
    protected int hwFlag = 0;
    
    public void clearHwFlag()
    {
    	hwFlag = 0;
    }
    
    public void setHwFlag()
    {
    	hwFlag = 1;
    }
    
    public void reportChooseMode(boolean batchMode)
    {
    	Map params = new HashMap();
    	params.put("VL", batchMode? "1" : "0");
		report("ChooseMode", true, -1, -1, params, true);  	
    } 
    
    /**
     * Same tri-state encoding as the AppStart report, but sent at once on the caller's thread with
     * no step fields.
     */
    public void reportPrefs()
    {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AlbumCrossApplication.instance());
    	Map prefMap = prefs.getAll();
    	Boolean autoBackup = (Boolean)prefMap.get("auto_backup");
    	Boolean lanOnly = (Boolean)prefMap.get("auto_backup_lan_only");
       	Map params = new HashMap();
    	params.put("AT", (null == autoBackup)? "-1" : (autoBackup ? "1" : "0"));
    	params.put("LA", (null == lanOnly)? "-1" : (lanOnly ? "1" : "0"));
		report("Prefs", true, -1, -1, params, true);  	
    }
}
