/*
 * Posts and cancels the app's status-bar notifications under the single id R.string.app_name. An
 * unbind notice and a new-photo notice therefore replace each other, and cancelNotification
 * removes whichever is shown. notificationManager stays null until initManager runs, and before
 * then every show call does nothing. notified records whether a notice may be showing.
 */
package com.tencent.photocraft.services.process;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.tencent.photocraft.R;
import com.tencent.photocraft.client.PhotoShowPage;
import com.tencent.photocraft.client.Welcome;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.media.CommonUtils;

public class Notifications {

	static NotificationManager notificationManager = null;
	/**
	 * Starts true, so the first cancelNotification after initManager issues a cancel even if
	 * nothing was posted.
	 */
	static boolean notified = true;

	public static void initManager() {

		if (notificationManager == null) {
			notificationManager = (NotificationManager) AndroidGlobal.serviceContext
					.getSystemService(AndroidGlobal.serviceContext.NOTIFICATION_SERVICE);
		}
	}

	/**
	 * 取消本应用的通知
	 */
	public static void cancelNotification() {

		if (notificationManager != null && notified == true) {
			notified = false;
			// 取消这个应用的的通知
			notificationManager.cancel(R.string.app_name);
		}

	}

	/**
	 * 显示系统通知 提醒用户电脑解绑了
	 */
	public static void showUnbindNotification() {
		// While the app is in the foreground no unbind notice is posted and notified stays as it
		// was.
		if (CommonUtils.isAppInForeground(AndroidGlobal.serviceContext))
			// 应用在前台显示
			return;

		if (notificationManager != null) {
			notified = true;
			// 显示通知内容
			Notification notification = new Notification(R.mipmap.ic_launcher,
					"电脑解绑",
					System.currentTimeMillis());
			// 点击后自动清除
			notification.flags = Notification.FLAG_AUTO_CANCEL;

			// Tapping opens Welcome as a new task with isTaskbarNotify true; the new-photo notice
			// opens PhotoShowPage the same way.
			Intent intent = new Intent(AndroidGlobal.serviceContext,
					Welcome.class);
			intent.putExtra("isTaskbarNotify", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// 使用该intent的Activity会被启动
			PendingIntent contentIntent = PendingIntent.getActivity(
					AndroidGlobal.serviceContext,
					R.string.app_name, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// AndroidGlobal.pcName is inserted into the text as it stands.
			notification.setLatestEventInfo(AndroidGlobal.serviceContext,
					"照片飞船", "电脑" + AndroidGlobal.pcName + "解除了与此手机的绑定",
					contentIntent);

			// 把指定id的通知发送到状态条上
			// 第一个参数如果状态栏中已经有了这个id的通知，则此通知会替换原先的通知
			notificationManager.notify(R.string.app_name, notification);

			FileLogger.log("MyNotification.java",
					"通知消息--showNotificationUnBind");
		}
	}

	/**
	 * 新照片发现时，通知用户
	 */
	public static void showNewFileNotification() {

		// All four checks must pass: backup chosen, nothing still queued for backup, the app in
		// the background, and the manager set. If any check fails, the method returns before
		// changing anything.
		if (AndroidGlobal.isChoseBackup == false)
			return;

			if (AndroidGlobal.waitForBackupFileCount != 0) {// 没有备份完
				return;
			}

			if (CommonUtils.isAppInForeground(AndroidGlobal.serviceContext)) {
				return;
			}

			if (notificationManager != null) {

				// 获取新照片数量
				AndroidGlobal.newForBackupFileCount = AndroidGlobal.dbHelper
						.getPendingCount(AndroidGlobal.pcId);
				int newForBackupFileCount = AndroidGlobal.newForBackupFileCount;

				notified = true;
				// 显示通知内容
				Notification notification = new Notification(
						R.mipmap.ic_launcher, "有新照片可备份",
						System.currentTimeMillis());
				// 点击后自动清除
				notification.flags = Notification.FLAG_AUTO_CANCEL;

				Intent intent = new Intent(AndroidGlobal.serviceContext,
						PhotoShowPage.class);
				intent.putExtra("isTaskbarNotify", true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// 使用该intent的Activity会被启动
				PendingIntent contentIntent = PendingIntent.getActivity(
						AndroidGlobal.serviceContext, R.string.app_name, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(
						AndroidGlobal.serviceContext,
						"照片飞船", newForBackupFileCount + "张新照片可备份，点击查看",
						contentIntent);

				// 把指定id的通知发送到状态条上
				// 第一个参数如果状态栏中已经有了这个id的通知，则此通知会替换原先的通知
				notificationManager.notify(R.string.app_name, notification);

				FileLogger.log("MyNotification.java",
						"通知消息--showNotificationNewFile");
			}

	}
}
