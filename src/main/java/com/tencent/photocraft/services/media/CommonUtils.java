package com.tencent.photocraft.services.media;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.TransferTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class CommonUtils {

	private static long startTime = 0;
	private static int sequence = 0;
        private static int lastSecond = 0;
        
        /**
         * 获取从首次调用到当前经过的秒数
         */
	public static int elapsedSeconds() {
		if (startTime == 0) {
			startTime = System.currentTimeMillis();
		}
		return (int) (System.currentTimeMillis() - startTime) / 1000;
	}

	// 日志用的时间文本,格式同FileLogger
	public static String formatTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	public static int dateKey(long time) {
		Calendar cal = Calendar.getInstance();
		Date date = new Date(time);
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		return year * 10000 + month * 100 + cal.get(Calendar.DATE);
	}
	
        /**
         * 判断文件的类型
         * @return 1为图片，2为视频，0为其他
         */
	public static int mediaType(String fileFullName) {
		String fn = fileFullName.toLowerCase();
		if (fn.endsWith(".jpg") || fn.endsWith(".bmp") || fn.endsWith(".jpeg")
				|| fn.endsWith(".png") || fn.endsWith(".gif")) {
			return 1;
		} else if (fn.endsWith(".avi") || fn.endsWith(".rmvb")
				|| fn.endsWith(".rm") || fn.endsWith(".asf")
				|| fn.endsWith(".divx") || fn.endsWith(".mpg")
				|| fn.endsWith(".mpeg") || fn.endsWith(".mpe")
				|| fn.endsWith(".wmv") || fn.endsWith(".mp4")
				|| fn.endsWith(".mkv") || fn.endsWith(".vob")) {
			return 2;
		} else {
			return 0;
		}
	}

	/**
	 * 取得手机识别码。优先使用已保存的识别码，其次使用系统IMEI，再次使用QQ的QIMEI，如果还是取不到，就随机生成一个，并保存。
	 */
	public static String resolveDeviceId(Context context) {
		String info = "";
		String saved = TransferTool.getMyImei(context);
		if (saved.length() > 0) {
			info = saved;
		} else {
			// 系统IMEI
			String deviceid = null;
			try {
				TelephonyManager manager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				deviceid = manager.getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (deviceid != null) {
				if (deviceid.length() > 0) {
					info = "sys-" + deviceid;
				}
			}
			// QQ QIMEI
			if (info.length() == 0) {
				deviceid = null;
				try {
					deviceid = com.tencent.a.f.a.c();
				} catch (Exception e) {

				}
				if (deviceid != null) {
					if (deviceid.length() > 0) {
						info = "qq-" + deviceid;
					}
				}
			}
			// RANDOM UUID
			if (info.length() == 0) {
				info = "user-" + UUID.randomUUID().toString();
			}
			if (info.length() > 0) {
				TransferTool.setMyImei(context, info);
			}
		}
		return info;
	}

	// 判断是否转到了新的一秒.每次调用都会基于系统时间作判断。
	public static boolean isNewSecond() {
		boolean ret = false;
		int now = (int) System.currentTimeMillis() / 1000;
		if (now != lastSecond) {
			ret = true;
			lastSecond = now;
		}
		return ret;
	}

        /**
         * 判断特殊码
         */
	public static boolean isSpecialCode(int statusCode) {
		return (statusCode == 11002)
				|| (statusCode == 11003)
				|| (statusCode == 10001);
	}
	
        /**
         * 当前软件是否 在前台
         */
	public static boolean isAppInForeground(Context ctx) {
		boolean ret = true;
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Service.ACTIVITY_SERVICE);
		if (am != null) {
			List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
			if (list != null) {
				if (list.size() > 0) {
					ComponentName cn = list.get(0).topActivity;
					FileLogger.log("CommFunc.java", "当前最前端窗口:" + cn.getClassName());
					if (cn.getClassName().startsWith("com.tencent.photocraft")||cn.getClassName().startsWith("com.zxing")) {
						ret = true;
					} else {
						ret = false;
					}
				} else {
					FileLogger.log("CommFunc.java", "list.size() == 0");
				}
			} else {
				FileLogger.log("CommFunc.java", "list == null");
			}
		} else {
			FileLogger.log("CommFunc.java", "am == null");
		}
		return ret;
	}

	public synchronized static int nextSequence() {
		if (sequence == 0) {
			sequence = (new Random().nextInt() + 1) % 10000000;
			if (sequence < 0) {
				sequence = -sequence;
			}
		}
		sequence++;
		return sequence;
	}
}
