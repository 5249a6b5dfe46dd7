/*
 * Base for the app's screens that keeps a shared, lock-guarded set of live activities. Each
 * activity joins in onCreate and leaves in finish or onDestroy, so the static helpers can close
 * all of them, or all but one, at once. It also adds slide transitions when screens start and
 * finish, and records a start time when a screen or the transfer service starts.
 */
package com.tencent.photocraft.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.TransferService;
import com.tencent.photocraft.services.process.ProcessControl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class BaseActivity extends Activity 
{
	protected static Set activityHistory = new HashSet();
	public static void finishActivityHistory()
	{
	    // Snapshot and clear under the lock, then finish outside it: each finish() removes its
	    // activity from the set, which would break iteration over the live set.
	    Object[] activities = null;
	    synchronized(activityHistory)
	    {
	    	activities = activityHistory.toArray();
	    	activityHistory.clear();
	    }
	    
	    if(null == activities)
	    	return;
	    
        for(int i=0; i < activities.length; ++i) 
        {
        	Activity aTmp = (Activity) activities[i];
        	aTmp.finish();
        }
	}
	
	public static void finishActivityHistory(Activity exceptActivity)
	{
		// Same snapshot approach; the excepted activity stays recorded, and a null exceptActivity
		// matches nothing, so every recorded activity is finished.
		LinkedList needClear = new LinkedList();
	    synchronized(activityHistory)
	    {
	    	Iterator it = activityHistory.iterator();
	    	while(it.hasNext())
	    	{
	    		Activity aTmp = (Activity)it.next();
	    		if(!aTmp.equals(exceptActivity))
	    		{
	    			needClear.add(aTmp);
	    			it.remove();
	    		}
	    	}
	    }
	    
	    Iterator clearIt = needClear.iterator();
	    while(clearIt.hasNext())
	    {
    		Activity aTmp = (Activity)clearIt.next();
    		aTmp.finish();
	    }
	}	
	
	public static boolean isActivityHistoryEmpty()
	{
		synchronized(activityHistory)
		{
			return activityHistory.isEmpty();
		}
	}
	
	public static void pushActivityHistory(Activity activity)
	{
		synchronized(activityHistory)
		{
			activityHistory.add(activity);
		}
	}
	
	public static void removeActivityHistory(Activity activity)
	{
		synchronized(activityHistory)
		{
			activityHistory.remove(activity);
		}		
	}
	
	//必须使用此方法finish
	public void finish()
	{
		removeActivityHistory(this);
    	super.finish();
		// Runs right after super.finish() so the slide-left transition replaces the default exit
		// animation.
		showActivityAnim(false);
	}
	
	/**
	 * Finishes without leaving the history and without the slide-left animation; the history entry
	 * is removed later in onDestroy.
	 */
	public void finishActivity()
	{
    	super.finish();
	}
	
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ProcessControl.setLastClientStartTime(this, System.currentTimeMillis());
		
		pushActivityHistory(this);
	}

	// A recreated activity, or one finished through finishActivity(), leaves the history here.
	protected void onDestroy()
	{
		removeActivityHistory(this);
		super.onDestroy();
	}
	
    public void startActivity(Intent intent) 
    {
        super.startActivity(intent);	
		showActivityAnim(true);
    }
    
    public void startActivityForResult(Intent intent, int requestCode) 
    {
        super.startActivityForResult(intent, requestCode);	
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
    
    public void showActivityAnim(boolean leftIn)
    {
		if(leftIn)
		{
	    	overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		}
		else
		{
	    	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		}     	
    }
    
    public void startService()
    {
		ProcessControl.setLastClientStartTime(this, System.currentTimeMillis());
		 Intent intent = new Intent(this, TransferService.class);  
		 intent.setAction("com.tencent.photocraft.MSG");
		 intent.putExtra("MsgId", 90000);
		 // Resolves to Context.startService(Intent), not this no-argument method, so it does not
		 // recurse.
		 this.startService(intent);
    }
}
