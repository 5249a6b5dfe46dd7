/*
 * Static helpers over three SharedPreferences stores, plus two connectivity checks. The fixed
 * MyConfigDir file holds the phone and PC identity, key and names. A file named by the caller
 * holds transfer counts, status, scanning and update info, and the default preferences hold the
 * auto-backup switches. Writes use commit, which writes synchronously, and the pc-id and new-key
 * setters read the stored value back into AndroidGlobal. Getters return 0, an empty string or
 * false for a missing key, and a caller-named getter sees values only when given the same file
 * name its saver used.
 */
package com.tencent.photocraft.services.process;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.tencent.photocraft.services.android.AndroidGlobal;

public class TransferTool {
	/**
	 * Guards only savePhoneBinding, so two callers cannot both pass its phoneId check and write
	 * different ids.
	 */
	private static Object lock = new Object();

	/**
	 * Stores both status values in one commit under the given file name; getTransferStatus reads
	 * the first one back with 0 as its default.
	 */
	public static void saveTransferStatus(Context context, String fileName,
			int transferStatus, int interfaceStatus) {
		SharedPreferences sp = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt("TransferStatus", transferStatus);
		editor.putInt("InterfaceStatus", interfaceStatus);
		editor.commit();
	}

	/**
	 * Writes the phone id and key only while AndroidGlobal.phoneId is 0. While it is nonzero,
	 * further calls change nothing.
	 */
	public static void savePhoneBinding(Context context, long idPhone,
			String key) {
		synchronized (lock) {
			if (AndroidGlobal.phoneId == 0) {
				SharedPreferences sp = context.getSharedPreferences("MyConfigDir",
						context.MODE_PRIVATE);

				Editor editor = sp.edit();
				editor.putLong("id_phone", idPhone);
				editor.putString("id_key", key);
				editor.commit();

				// The globals are read back from storage rather than taken from the arguments, so
				// they match what was committed.
				AndroidGlobal.phoneId = getPhoneId(context);
				AndroidGlobal.phoneKey = getPhoneKey(context);
				FileLogger.log("TransferTool.java", "设置idPhone="
						+ AndroidGlobal.phoneId);
			}
		}
	}

	/**
	 * Besides storing id_pc, this updates AndroidGlobal.pcId from the stored value.
	 * WatchObserver and the album threads key their database work on that global.
	 */
	public static void setPcId(Context context, long idpc) {
		SharedPreferences sp = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong("id_pc", idpc);
		editor.commit();

		AndroidGlobal.pcId = getPcId(context);
		FileLogger.log("TransferTool.java", "设置idPc="
				+ AndroidGlobal.pcId);
	}

	/**
	 * Stores the name only; unlike setNewKey and setPcId it updates no AndroidGlobal field, and
	 * getPcName reads the name back.
	 */
	public static void setPcName(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("PcName", value);
		editor.commit();
	}

	public static void setNewKey(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("new_key", value);
		editor.commit();

		// AndroidGlobal.newKey follows whatever new_key holds after the write.
		AndroidGlobal.newKey = getNewKey(context);
	}

	public static void setPhoneName(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("phone_name", value);
		editor.commit();
	}

	/**
	 * Like setPhoneName and setQimei, a plain write to MyConfigDir with no global updated;
	 * getMyImei reads it back with an empty default.
	 */
	public static void setMyImei(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("myimei", value);
		editor.commit();
	}

	

	public static void setQimei(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("qimei", value);
		editor.commit();
	}

	
	/**
	 * Kept in the caller-named file; getLastTransferTime returns 0 when nothing was saved.
	 */
	public static void saveLastTransferTime(Context context, String fileName,
			long time) {
		SharedPreferences sp = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong("LastTransferTime", time);
		editor.commit();
	}

	public static void saveTransferCounts(Context context, String fileName,
			int number, int waits, int newCount) {

		// Only the transfer number is clamped: -3 is stored as 0, while negative waits or newCount
		// values are stored as given.
		number = number < 0 ? 0 : number;

		SharedPreferences sp = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt("TransferNumber", number);
		editor.putInt("WaitForBackupFileCount", waits);
		editor.putInt("NewForBackupFileCount", newCount);
		editor.commit();
	}

	
	/**
	 * Reads back what saveTransferCounts stored; the two count getters below do the same for their
	 * keys.
	 */
	public static int getTransferNumber(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		int transferNumber = sh.getInt("TransferNumber", 0);
		return transferNumber;
	}
	
	public static int getTransferStatus(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		int status = sh.getInt("TransferStatus", 0);
		return status;
	}
	
	public static int getWaitForBackupFileCount(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		int transferNumber = sh.getInt("WaitForBackupFileCount", 0);
		return transferNumber;
	}
	
	public static int getNewForBackupFileCount(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		int transferNumber = sh.getInt("NewForBackupFileCount", 0);
		return transferNumber;
	}

	

	/**
	 * The update getters read what saveUpdateInfo stored under the same file name, and none of
	 * them clamps or checks the value.
	 */
	public static int getUpdateCode(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		int code = sh.getInt("UpdateCode", 0);
		return code;
	}

	public static String getUpdateName(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		String name = sh.getString("UpdateName", "");
		return name;
	}

	
	public static String getUpdateVer(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		String ver = sh.getString("UpdateVer", "");
		return ver;
	}

	public static String getMyImei(Context context) {
		SharedPreferences sh = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		String myIMEI = sh.getString("myimei", "");
		return myIMEI;
	}

	public static String getQimei(Context context) {
		SharedPreferences sh = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		String qimei = sh.getString("qimei", "");
		return qimei;
	}

	/**
	 * Read back by setNewKey right after its commit to refresh AndroidGlobal.newKey.
	 */
	public static String getNewKey(Context context) {
		SharedPreferences sh = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		String new_key = sh.getString("new_key", "");
		return new_key;
	}

	public static String getPcName(Context context) {
		SharedPreferences sh = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		String result = sh.getString("PcName", "");
		return result;
	}

	
	/**
	 * Defaults to false, so before any saveUpdateInfo call no update is flagged.
	 */
	public static boolean getUpdateFlag(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		boolean flag = sh.getBoolean("UpdateFlag", false);
		return flag;
	}

	
	public static long getLastTransferTime(Context context, String fileName) {
		SharedPreferences sh = context.getSharedPreferences(fileName,
				context.MODE_PRIVATE);
		long lasttime = sh.getLong("LastTransferTime", 0);
		return lasttime;
	}
	
	
	/**
	 * Returns 0 when no PC id has been stored; setPcId copies this value into AndroidGlobal.pcId.
	 */
	public static long getPcId(Context context) {
		SharedPreferences sh = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		long result = sh.getLong("id_pc", 0);
		return result;
	}
	
	/**
	 * Read back by savePhoneBinding right after its write; returns 0 when no phone id was ever
	 * stored.
	 */
	public static long getPhoneId(Context context) {
		SharedPreferences sh = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		long result = sh.getLong("id_phone", 0);
		return result;
	}
	
	public static String getPhoneKey(Context context) {
		SharedPreferences sh = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		String result = sh.getString("id_key", "");
		return result;
	}
	
	public static String getPhoneName(Context context) {
		SharedPreferences sh = context.getSharedPreferences("MyConfigDir",
				context.MODE_PRIVATE);
		String result = sh.getString("phone_name", "");
		return result;
	}

	/**
	 * Writes all four update fields in one commit, matching the four getters above.
	 */
	public static void saveUpdateInfo(Context context, String filename,
			boolean updateStatus, String updateName, String updateVer, int code) {
		SharedPreferences sp = context.getSharedPreferences(filename,
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("UpdateFlag", updateStatus);
		editor.putString("UpdateName", updateName);
		editor.putString("UpdateVer", updateVer);
		editor.putInt("UpdateCode", code);
		editor.commit();
	}

	/**
	 * A scanning flag in the caller-named file, separate from the ServicesStatusStore.setScanning
	 * that the album threads use; isScanning reads it with false as the default.
	 */
	public static void setScanning(Context context, String filename,
			boolean isScanning) {
		SharedPreferences sp = context.getSharedPreferences(filename,
				context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("IsScanning", isScanning);
		editor.commit();
	}
	
	public static boolean isScanning(Context context, String filename) {
		SharedPreferences sh = context.getSharedPreferences(filename,
				context.MODE_PRIVATE);
		boolean flag = sh.getBoolean("IsScanning", false);
		return flag;
	}

	/**
	 * True only when an active network exists and reports connected; with no active network it
	 * returns false instead of failing.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {

			return false;
		}
	}

	/**
	 * Only the active network is checked, so a connected Wi-Fi that is not the active network, or
	 * an active mobile link, gives false.
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null
				&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI
				&& networkInfo.isConnected()) {
			return true;
		} else {

			return false;
		}
	}

	/**
	 * The defaults differ: auto backup reads true when never saved, while isAutoBackupLanOnly
	 * reads false.
	 */
	public static boolean isAutoBackup(Context context) {
		SharedPreferences sh = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean result = sh.getBoolean("auto_backup", true);
		return result;
	}

	public static boolean isAutoBackupLanOnly(Context context) {
		SharedPreferences sh = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean result = sh.getBoolean("auto_backup_lan_only", false);
		return result;
	}

	/**
	 * Writes both switches in one commit to the default preferences, the store the two readers
	 * above use.
	 */
	public static void saveAutoBackup(Context context, boolean autoBackup,
			boolean autoBackupLanOnly) {
		SharedPreferences sh = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor editor = sh.edit();
		editor.putBoolean("auto_backup", autoBackup);
		editor.putBoolean("auto_backup_lan_only", autoBackupLanOnly);
		editor.commit();
	}
}
