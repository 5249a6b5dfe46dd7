/*
 * Uploads the tail of the local log file, at most 30 KB. It does so only when Wi-Fi is on,
 * reporting is enabled, and more than 30 minutes have passed since the last attempt. The tail is
 * read with RandomAccessFile and handed to BacklogThread, while feedback text goes to
 * FeedbackThread. Both sends run on threads that no one waits for.
 */
package com.tencent.photocraft.client;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.FileLogger;

import java.io.File;
import java.io.RandomAccessFile;

public class ErrorReporter {
	
	/**
	 * This time lives only in memory, so it is zero after each process start and the first
	 * eligible call reports.
	 */
	private static long lastReportTime = 0;
	
	public static void reportErrorLog(){
		
		boolean bWifiOn = AndroidGlobal.isWifiOn;
		boolean bLocked = AndroidGlobal.isReportErrLog;
		if( bWifiOn==false || bLocked==false ){
			return;
		}
		
		long thisTime = System.currentTimeMillis();
		if( thisTime - lastReportTime <= 1800000 ){ //30分钟上报一次
			return;
		}
		String strSendInfo = "\u4e0a\u62a5\u9519\u8bef\u65e5\u5fd7,idPc="+AndroidGlobal.pcId+",idPhone="+AndroidGlobal.phoneId;
		FileLogger.log("WebTool.java",strSendInfo);
		// It is stamped before reading, so a failed read still blocks retries for 30 minutes.
		lastReportTime = thisTime;
		RandomAccessFile raf = null;
		try {
			File fileLog = new File(FileLogger.logPath);
			if( fileLog.exists() == true ){
				raf = new RandomAccessFile( fileLog, "r");
				long fileSize = fileLog.length();
				long seekLen = 0;
				long readLen = fileSize;
				// For example, a 50 KB log seeks to 20480 and reads 30720 bytes, which is its last
				// 30 KB. A smaller file is read whole.
				if( fileSize > 30*1024 ){
					seekLen = fileSize - 30*1024;
					readLen = 30*1024;
				}
				
				if( readLen > 0 ){
					byte[] buffer = new byte[ (int)readLen ];
					raf.seek( seekLen );
					raf.read(buffer,0,(int)readLen);
					
					// The bytes are decoded with the platform default charset.
					sendBacklog( new String( buffer ) );
				}
				
			}
			
		} catch (Exception exp2) {

			strSendInfo = "\u4e0a\u62a5\u9519\u8bef\u65e5\u5fd7\u7ed3\u679c:exp2:"+exp2.toString();
			
			FileLogger.log("WebTool.java",strSendInfo);
		}
		if( raf != null ){
			try {
				raf.close();
			} catch (Exception exp3) {
				strSendInfo = "\u4e0a\u62a5\u9519\u8bef\u65e5\u5fd7\u7ed3\u679c:exp3:"+exp3.toString();
				
				FileLogger.log("WebTool.java",strSendInfo);
			}
		}
	}
	
	
	public static void sendFeedback( String content )
	{
		Thread thread = new FeedbackThread( content);
		thread.start();
	}

	public static void sendBacklog( String content )
	{
		Thread thread = new BacklogThread(content);
		thread.start();
	}
	
}
