/*
 * Process-wide application object: it publishes itself as a static singleton, sets up the shared
 * image loader, and starts reporting with a ReportCallback before logging that startup is done.
 */
package com.tencent.photocraft.client;

import android.annotation.TargetApi;
import android.content.Context;

import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ReportCallback;

public class AlbumCrossApplication extends FrontiaApplication 
{
	public static AlbumCrossApplication theApp = null;
	public static void initImageLoader(Context context) 
	{
		// LIFO ordering loads the most recently requested image first, and MD5 names give each
		// cached URL a fixed file name; this must run before any image is displayed.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
	        .threadPriority(3)
	        .denyCacheImageMultipleSizesInMemory()
	        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
	         .tasksProcessingOrder(QueueProcessingType.LIFO)
	        .build();
	    ImageLoader.getInstance().init(configuration);
	}
	
	public static AlbumCrossApplication instance()
	{
		return theApp;
	}
	
	@TargetApi(9)
	@Override
	public void onCreate() 
	{
		// Assigned before super.onCreate, so instance() already returns this during the
		// superclass's startup; before this line it returns null.
		theApp = this;
		
		com.tencent.feedback.a.b.a(this);
		
    	super.onCreate();
    	
		initImageLoader(getApplicationContext());
		com.tencent.a.f.a.a(false, false);
		com.tencent.a.f.a.a(this, true, 0, new ReportCallback());
		FileLogger.log("AlbumCrossApplication.java", "AlbumCrossApplication onCreate");
	}
}
