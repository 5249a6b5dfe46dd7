package com.tencent.photocraft.client;

import android.annotation.TargetApi;
import android.content.Context;

import com.b.a.b.g_2;
import com.baidu.frontia.FrontiaApplication;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ReportCallback;

public class AlbumCrossApplication extends FrontiaApplication 
{
	public static AlbumCrossApplication theApp = null;
	public static void initImageLoader(Context context) 
	{
		// Installed once as the process-wide image loader configuration.
		com.b.a.b.h configuration = new com.b.a.b.j(context)
	        .a(3)
	        .a_4()
	        .a(new com.b.a.a.a.b.c())
	         .a(com.b.a.b.a.h.LIFO)
	        .a_3();
	    g_2.a().a(configuration);
	}
	
	public static AlbumCrossApplication instance()
	{
		return theApp;
	}
	
	@TargetApi(9)
	@Override
	public void onCreate() 
	{
		// Assigned before anything else, so instance() works for the rest of onCreate. It returns
		// null before onCreate runs.
		theApp = this;
		
		com.tencent.feedback.a.b.a(this);
		
    	super.onCreate();
    	
		initImageLoader(getApplicationContext());
		com.tencent.a.f.a.a(false, false);
		com.tencent.a.f.a.a(this, true, 0, new ReportCallback());
		FileLogger.log("AlbumCrossApplication.java", "AlbumCrossApplication onCreate");
	}
}
