/*
 * Writes debug lines to a text file on external storage and also to either ServiceCommandHandler
 * or logcat. A step run at class load rotates an oversized file into a single backup before any
 * write.
 */
package com.tencent.photocraft.services.process;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 应用的调试日志工具类。
 * 
 * 
 */
public class FileLogger {
	/**
	 * 指定是否通过ServiceCommandHandler输出日志。
	 */
	public static boolean useAppLog = false;

	public static final String logPath = Environment
			.getExternalStorageDirectory().toString()
			+ "/com.tencent.photocraft.services.txt";

	public static final String backupLogPath = Environment
			.getExternalStorageDirectory().toString()
			+ "/com.tencent.photocraft.services.bak.txt";

	static {
		// Runs once at class load: a log above 512,000 bytes (0.5 × 1000 × 1024) replaces any
		// earlier backup, so at most one older file is kept.
		File file = new File(logPath);
		File backupFile = new File(backupLogPath);
		if (file.length() > 0.5 * 1000 * 1024) {
			if (backupFile.exists())
				backupFile.delete();
			file.renameTo(backupFile);
		}
	}

	/**
	 * 输出日志，等同于log。
	 * 
	 * @param tag
	 *            日志标签。
	 * @param msg
	 *            日志信息。
	 */
	public static void logInfo(String tag, String msg) {
		log(tag, msg);
	}

	/**
	 * 输出日志，等同于log。
	 * 
	 * @param tag
	 *            日志标签。
	 * @param msg
	 *            日志信息。
	 */
	public static void logWarn(String tag, String msg) {
		log(tag, msg);
	}

	/**
	 * 输出日志并追加到日志文件。根据useAppLog的值，日志同时输出到ServiceCommandHandler或控制台。
	 * 
	 * @param tag
	 *            日志标签。
	 * @param msg
	 *            日志信息。
	 */
	 public static void log(String tag, String msg) {
	 File logFile = new File(logPath);
	 // Separately from rotation, a file past 10 MiB (10,485,760 bytes) is deleted before this
	 // append and its contents are lost.
	 if (logFile.exists() && logFile.length() > 10 * 1024 * 1024)
	 logFile.delete();
	 FileOutputStream fo = null;
	 try {
	 // Each call opens the file in append mode, writes one line and closes it, and builds its own
	 // formatter, so no stream or formatter is shared between threads.
	 fo = new FileOutputStream(logFile, true);
	 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 String time = sdf.format(new Date());
	
	 if (useAppLog) {
	 ServiceCommandHandler.noticeInfo("[" + time + "][" + tag + "] "
	 + msg);
	 } else {
	 Log.d("CommLog", "[" + time + "][" + tag + "] " + msg);
	 }
	
	 fo.write(("[" + time + "][" + tag + "] " + msg + "\r\n")
	 .getBytes());
	 fo.flush();
	 } catch (FileNotFoundException e) {
	 e.printStackTrace();
	 } catch (IOException e) {
	 e.printStackTrace();
	 }
	 if (fo != null) {
	 try {
	 fo.close();
	 } catch (IOException e) {

	 e.printStackTrace();
	 }
	 }
	 }
}
