/*
 * Runs the screen that shows backed-up photos in a grid under one of two panels, a doing-backup
 * panel and a backup-status panel, and slides between them. onCreate builds the panels, grid,
 * receiver, handler and runnables before parseIntent reads the launch extras and calls switchPage,
 * which needs all of them. switchPage records the current panel in isDoingBackupPage, and
 * onSwitchPageAnimationEvent moves the grid and status-panel margins as a slide runs. Backup
 * events arrive through DoingBackupBroadcastReceiver, which reads this page's flags, and through
 * the public event methods, which limit grid redraws and top-photo decoding to one per 2500 ms.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.TransferService;
import com.tencent.photocraft.services.database.RecordBuffer;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.report.StatReporter;

public class PhotoShowPage extends UpdateCheckActivity {
	// 单例
	public static PhotoShowPage instance = null;

	private RelativeLayout rootLayout;

	// 备份中界面
	private RelativeLayout doingBackupLayout;

	// 备份状态界面
	private RelativeLayout backupStatusLayout;

	/**
	 * Gets forwarded broadcasts while isDoingBackupPage is true, and the top photo from
	 * setTopPhotoItemDrawable.
	 */
	DoingBackupAdapter doingBackupView;

	/**
	 * Gets forwarded broadcasts while the status panel is showing, and the finished count when
	 * switchPage moves to it.
	 */
	BackupStatusAdapter backupStatusView;

	// 照片展示区域
	private GridView photoGridView;

	/**
	 * Holds the grid content; addPhotoToViewGroup adds to it and its refresh redraws the grid.
	 */
	PhotoGridController photoGroupView = null;

	// 设置菜单
	private ImageButton menuButton;

	// 备份中广播接收
	private DoingBackupBroadcastReceiver backUpReceiver;

	// 是否正在传输照片
	private boolean transferringImage = false;

	// 当前正在传输的照片路径
	String transferImagePath;

	// 当前是否显示备份中界面
	boolean isDoingBackupPage = false;

	// 待传输的任务
	RecordBuffer transferTask = null;

	// 传输完成的个数
	int transferFinishNum = 0;

	// 最后一个添加照片的时间
	private long lastPhotoAddTime = 0;

	// 是否有待刷新的照片
	private boolean pendingRefresh = false;

	// 最后一个传输照片开始时间
	private long lastTransferStartTime = 0;

	// 顶部显示的图片
	Bitmap primaryBitmap;
	/**
	 * usePrimaryBitmap picks which of the two bitmaps setTopPhotoItemDrawable hands to the
	 * doing-backup panel; topPhotoDrawn is set once it has done so.
	 */
	Bitmap secondaryBitmap;
	boolean topPhotoDrawn = true;
	boolean usePrimaryBitmap = true;

	// 分页切换效果
	private float density = 0;// 屏幕的密度
	private float scaledDensity = 0;
	/**
	 * Extra vertical travel of a slide in pixels, set in onCreate from 242 dp plus 13 sp.
	 */
	private int slideDistance = 0;
	/**
	 * True while a slide runs; switchPage defers new switches until onSwitchPageAnimationEvent
	 * sees a ratio above 0.99.
	 */
	private boolean animating = false;

	/**
	 * Cleared in onPause; switchPage never slides while this is false.
	 */
	private boolean resumed = true;

	// 是否已经发送过状态请求
	private boolean statusRequested = false;

	// 主要是用于处理切换分页，短时间接到多个事件的问题
	Handler handler;
	private Runnable showDoingBackupRunnable;
	private Runnable showBackupStatusRunnable;
	private Runnable requestStatusRunnable;

	// 待传输个数
	int transferNum = 0;
	/**
	 * While true the broadcast receiver drops every message; parseIntent sets it from the launch
	 * extras.
	 */
	boolean isScanBecauseOfRemindBackup = false;

	/**
	 * Set by onRecvUnbindMsg and not cleared in this class, so from then on the receiver drops
	 * every message.
	 */
	boolean receivedUnbindMsg = false;

	/**
	 * Brings the QR scan screen forward first, then tears this page down and finishes the activity
	 * history.
	 */
	public void unBindPC() {
		// 显示扫码界面
		Intent intent = new Intent(this, BeforeScanQR.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);

		exitActivity();
		finishActivityHistory();
	}

	// -----------------
	//
	// 备份中UI
	//
	// -----------------
	void parseIntent(Intent intent) {
		// With no extras the defaults stand: doing backup with 0 waiting, so the doing-backup
		// panel is shown but its state is not set to the doing-backup info.
		FileLogger.logWarn("PhotoShowPage.java", "parseIntent");

		// 默认传进来的参数为当前在扫描并备份
		boolean bIsShowDoingbackupPage = true;
		boolean bIsDoingbackup = true;
		boolean bIsOnRemindBackupSelectImage = false;
		boolean isTaskbarNotify = false;
		int iTransferNum = 0;

		Bundle extras = intent.getExtras();
		if (extras != null) {
			// 是否在备份中
			bIsDoingbackup = extras.getBoolean("IsDoingbackup", true);
			// 是否在扫描中
			extras.getBoolean("IsScaning", true);
			// 待备份的图片
			iTransferNum = extras.getInt("TransferNum", 0);
			// 是否是因为提醒备份而扫描
			isScanBecauseOfRemindBackup = extras.getBoolean(
					"IsScaningBecauseOfRemindBackup", false);
			// 是否是在提醒备份后选择了图片
			bIsOnRemindBackupSelectImage = extras.getBoolean(
					"OnRemindBackupSelectImage", false);

			// 是否是通知栏跳转过来
			isTaskbarNotify = extras.getBoolean("isTaskbarNotify", false);
		}

		// A notification tap also brings the image chooser forward; the panel choice below still
		// runs for this page.
		if (isTaskbarNotify) {
			Intent new_intent = new Intent(this, ChooseImageActivity.class);
			new_intent.putExtra("isTaskbarNotify", isTaskbarNotify);
			new_intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(new_intent);
		}

		// 是否显示 备份中UI
		bIsShowDoingbackupPage = bIsDoingbackup;

		// A reminder scan shows the scan info on the doing-backup panel whatever the other extras
		// say.
		if (isScanBecauseOfRemindBackup) {
			doingBackupView.setState(BackupState.E_SHOWSCANINFO);
			doingBackupView.scheduleRefresh();

			switchPage(true, 0, false);
			FileLogger.logWarn("PhotoShowPage.java", "m_bIsScanBecauseOfRemindBackup");
		} else {
			isScanBecauseOfRemindBackup = false;
			if (bIsShowDoingbackupPage) {
				FileLogger.logWarn("PhotoShowPage.java", "onCreate:bIsDoingbackUp");

				// 有待传输的图片时显示备份中信息
				if (iTransferNum > 0) {
					doingBackupView.setState(BackupState.E_SHOWDOINGBACKUPINFO);
					FileLogger.logWarn("PhotoShowPage.java",
							"onCreate:bIsDoingbackUp, iTransferNum > 0");
				}

				// 从提醒备份选图界面过来的
				if (bIsOnRemindBackupSelectImage) {
					FileLogger.logWarn("PhotoShowPage.java", "bIsOnRemindBackupSelectImage");

					// The panel that was up before this intent decides the path: from doing backup
					// it switches again with the new count, from the status panel it only asks for
					// fresh status and restarts the new-photo check.
					if (isDoingBackupPage) { // 正在备份中过来的
						FileLogger.logWarn("PhotoShowPage.java", "m_bIsShowDoingbackupPage");
						switchPage(true, iTransferNum, false);
					} else { // 备份完成界面过来的
						FileLogger.logWarn("PhotoShowPage.java", "!m_bIsShowDoingbackupPage");
						requestPhotoStatus();
						backupStatusView.startCheckingNewPhotos();
					}
				} else {
					switchPage(true, iTransferNum, false);
				}
			} else {
				// Status panel: the new-photo check starts only if no status request was recorded
				// yet, and setting statusRequested here makes onResume ask at once instead of
				// after 2000 ms.
				switchPage(false, 0, false);
				requestPhotoStatus();

				// 启动刷新线程
				if (!statusRequested) {
					statusRequested = true;
					backupStatusView.startCheckingNewPhotos();
				}

				FileLogger.logWarn("PhotoShowPage.java", "onCreate:Show backupstatus page");
			}
		}
	}


	/**
	 * Pending runnables are removed so none runs after the page is finished, and the receiver is
	 * unregistered and nulled, which also keeps onDestroy from calling this a second time.
	 */
	public void exitActivity() {
		if (instance == this) {
			instance = null;
		}

		handler.removeCallbacks(requestStatusRunnable);

		handler.removeCallbacks(showDoingBackupRunnable);

		handler.removeCallbacks(showBackupStatusRunnable);

		unregisterReceiver(backUpReceiver);
		backUpReceiver = null;

		finish();
	}

	/**
	 * The back key and finishActivityHistory reach finish without exitActivity, so its release
	 * runs here.
	 */
	@Override
	protected void onDestroy() {
		if (backUpReceiver != null) {
			exitActivity();
		}
		super.onDestroy();
	}

	@Override
	public void finish() {
		// 统计
		StatReporter.flush();

		// Statistics are flushed first so they go out before the page closes through
		// finishActivity.
		finishActivity();
	}

	public int getTransferFinishNum() {
		return transferFinishNum;
	}

	/**
	 * 初始化已经备份的图片
	 */
	public void initFinishPhotoGroup() {
		// Loads the already backed-up photos on a separate thread so onCreate does not wait for
		// them.
		Thread loadPhotoListThread = new Thread(new LoadPhotoListTask(this));
		loadPhotoListThread.start();
	}

	// 传输的图片已经完成了备份
	public void addPhotoToViewGroup(int date, String filePath, boolean isMedia) {
		// Counted before the redraw limit, so the finished count includes photos not yet drawn.
		transferFinishNum++;

		long now = System.currentTimeMillis();
		photoGroupView.addPhoto(date, filePath);

		// The grid is redrawn at most once per 2500 ms; additions in between only set
		// pendingRefresh, which the slide to the status panel flushes. Example: additions at
		// 10000, 11000 and 13000 ms redraw at 10000, mark pending at 11000, and redraw at 13000
		// because 3000 > 2500.
		if (now - lastPhotoAddTime > 2500) {
			lastPhotoAddTime = now;
			photoGroupView.refresh();
			pendingRefresh = false;
		} else {
			pendingRefresh = true;
		}
	}

	/**
	 * 初始化界面，注册广播接收并解析启动参数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FileLogger.logWarn("PhotoShowPage.java", "PhotoShowPage,onCreate");

		instance = this;
		startService();

		// 加载界面布局
		LayoutInflater inflater = getLayoutInflater();
		// Both panels and the grid come from this one layout; each panel is then wrapped in its
		// adapter.
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.doingbackup,
				null, false);
		setContentView(rootLayout);

		// 备份中的界面
		doingBackupLayout = (RelativeLayout) this
				.findViewById(R.id.doingBackupRellayout);
		// 处理备份中状态的View的数据更新管理
		doingBackupView = new DoingBackupAdapter(doingBackupLayout, this);

		backupStatusLayout = (RelativeLayout) this
				.findViewById(R.id.backupStatusRellayout);
		backupStatusView = new BackupStatusAdapter(backupStatusLayout, this);

		// 加载 GridView布局
		photoGroupView = new PhotoGridController(this);
		photoGridView = (GridView) this.findViewById(R.id.photoGropuGridView);

		// A transparent selector, so tapped cells show no highlight.
		photoGridView.setSelector(new ColorDrawable(0));
		photoGroupView.setAutoBackup(true);
		photoGroupView.bindGridView(photoGridView);
		photoGroupView.setInflater(getLayoutInflater());

		menuButton = (ImageButton) this.findViewById(R.id.imgMenuBtn);
		menuButton.setOnClickListener(new SettingButtonClickListener(this));

		// 注册备份广播接收
		backUpReceiver = new DoingBackupBroadcastReceiver(this);
		IntentFilter backUpfilter = new IntentFilter();
		// The same action TransferService intents use in this page and the one Setting broadcasts
		// on.
		backUpfilter.addAction("com.tencent.photocraft.MSG");
		registerReceiver(backUpReceiver, backUpfilter);

		// 分页效果
		density = getResources().getDisplayMetrics().density;
		scaledDensity = getResources().getDisplayMetrics().scaledDensity;
		// Each part is rounded on its own: with density 2 and scaledDensity 2, 242*2+0.5 gives 484
		// and 13*2+0.5 gives 26, so 510 pixels.
		slideDistance = (int) (242 * density + 0.5)
				+ (int) (13 * scaledDensity + 0.5);

		// The handler and the three runnables must exist before parseIntent, because switchPage
		// may post them and exitActivity removes them.
		handler = new PhotoShowHandler(this);
		showDoingBackupRunnable = new ShowPageTask(this);

		showBackupStatusRunnable = new HidePageTask(this);

		requestStatusRunnable = new RequestStatusTask(this);

		// 初始化 已经备份过的 图片和照片分组
		initFinishPhotoGroup();

		// 解析启动参数
		parseIntent(this.getIntent());

		// 上报统计
		StatReporter sr = StatReporter.getInstance();
		sr.reportPrefs();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new launch intent for the running page goes through the same panel choice as onCreate.
		parseIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	public void onRecvUnbindMsg() {
		receivedUnbindMsg = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		FileLogger.logWarn("PhotoShowPage.java","onResume,postDelayed m_RequestStatuseRunnable");
		// The first status request is delayed by 2000 ms; once one has been scheduled or
		// statusRequested was set by parseIntent, each resume asks straight away.
		if (!statusRequested) {
			statusRequested = true;
			handler.postDelayed(requestStatusRunnable, 2000);
		} else {
			requestPhotoStatus();
		}

		// Every resume also sends message 90002 to TransferService.
		Intent intent = new Intent(this, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 90002);
		startService(intent);
	}

	public void onStartTransferImageEvent(String path) {
		long now = System.currentTimeMillis();
		transferringImage = true;
		transferImagePath = path;

		// The path and flag change on every call, but a decode thread starts only when more than
		// 2500 ms have passed since the last one started.
		if (now - lastTransferStartTime > 2500) {
			lastTransferStartTime = now;
			Thread thread = new Thread(new DecodeTopPhotoTask(this));
			thread.start();
		}
	}

	// 切换页面的动画过程，扫描备份和查看图片
	public void onSwitchPageAnimationEvent(float ratio,
			boolean toDoingBackupPage) {
		// The ratio grows towards 1 as the slide ends; above 0.99 the final margins are set
		// exactly and the next switch may run at once.
		if (ratio > 0.99) {
			animating = false;
		}
		// Towards the status panel the grid starts slideDistance lower and rises to 58 dp. Example
		// with density 2 and slideDistance 510 at ratio 0.5: 116.5 + 255 = 371.5, truncated to 371
		// pixels.
		if (!toDoingBackupPage) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoGridView
					.getLayoutParams();
			if (ratio > 0.99) {
				params.setMargins(0, (int) (58 * density + 0.5), 0, 0);
			} else {
				params.setMargins(0, (int) ((58 * density + 0.5)
						+ (1.0f - ratio) * slideDistance), 0, 0);
			}
			photoGridView.setLayoutParams(params);

			RelativeLayout.LayoutParams backupStatusParams = (RelativeLayout.LayoutParams) backupStatusLayout
					.getLayoutParams();
			if (ratio > 0.99) {
				backupStatusParams.setMargins(0, (int) (48 * density + 0.5), 0,
						0);
			} else {
				backupStatusParams
						.setMargins(
								0,
								(int) ((48 * density + 0.5)
										+ (1 - ratio) * slideDistance + 0.5), 0,
								0);
			}
			backupStatusLayout.setLayoutParams(backupStatusParams);

			// Photos held back by the redraw limit are drawn during the slide to the status panel.
			if (pendingRefresh) {
				photoGroupView.refresh();
				pendingRefresh = false;
			}

		} else {
			// Towards the doing-backup panel the grid starts slideDistance above 13 dp and settles
			// there, while the status panel moves down from 48 dp by ratio times slideDistance and
			// is hidden only when the slide ends.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoGridView
					.getLayoutParams();
			if (ratio > 0.99) {
				backupStatusView.setPanelHidden(true);
				params.setMargins(0, (int) (13 * density + 0.5), 0, 0);
			} else {
				params.setMargins(0, (int) (13 * density + 0.5 - (1 - ratio)
						* slideDistance), 0, 0);
			}
			photoGridView.setLayoutParams(params);

			RelativeLayout.LayoutParams backupStatusParams = (RelativeLayout.LayoutParams) backupStatusLayout
					.getLayoutParams();
			if (ratio > 0.99) {
				backupStatusParams.setMargins(0, (int) (48 * density + 0.5), 0,
						0);
			} else {
				backupStatusParams
						.setMargins(
								0,
								(int) ((48 * density + 0.5)
										+ ratio * slideDistance + 0.5), 0, 0);
			}
			backupStatusLayout.setLayoutParams(backupStatusParams);
		}
	}

	/**
	 * Sends message 10012 to TransferService as the photo status request.
	 */
	public void requestPhotoStatus() {
		Intent intent = new Intent(this, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10012);
		startService(intent);
	}

	public void setTopPhotoItemDrawable() {
		if (usePrimaryBitmap) {
			doingBackupView.setPhotoBitmap(primaryBitmap);
		} else {
			doingBackupView.setPhotoBitmap(secondaryBitmap);
		}
		topPhotoDrawn = true;
	}

	// 切换页面开始备份或完成备份状态查看浏览
	// toDoingBackupPage :是否切换到备份中状态
	public void switchPage(boolean toDoingBackupPage, int transferNum,
			boolean animation) {

		// Runs when the target panel differs from the current one, or while no status request is
		// recorded, so the launch call lays out the status panel even though isDoingBackupPage
		// already starts false.
		if ((toDoingBackupPage != isDoingBackupPage) || !statusRequested) // 没有改变状态直接返回
		{

			// 显示备份中
			if (toDoingBackupPage) {
				// 记录待传输个数
				this.transferNum = transferNum;
				// A count of 0 leaves the doing-backup panel in whatever state it already has.
				if (transferNum > 0) {
					doingBackupView.setState(BackupState.E_SHOWDOINGBACKUPINFO);
				}

				doingBackupView.updateFinishNum();
			}

			// 更新当前界面更新状态
			isDoingBackupPage = toDoingBackupPage;
			// A paused page switches without sliding.
			if (!resumed) {
				animation = false;
			}

			// If a slide is still running the layout is not changed now; the runnable for the
			// target panel is posted for 1000 ms later, while isDoingBackupPage already holds the
			// new panel.
			if (animating) {
				// 动画进行中，稍后再切换
				if (toDoingBackupPage) {
					handler.postDelayed(showDoingBackupRunnable, 1000);
				} else {
					handler.postDelayed(showBackupStatusRunnable, 1000);
				}
			} else {
				animating = animation;

				if (toDoingBackupPage) { // 切换到备份中的view：
					// 统计
					StatReporter sr = StatReporter.getInstance();
					sr.setStep(1, 0);

					// 设置为显示
					doingBackupView.setPanelHidden(false);

					// 设置photoGrid的位置
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoGridView
							.getLayoutParams();
					// The grid is anchored under the doing-backup panel; when sliding it starts
					// slideDistance higher and a 500 ms SwitchPageAnimation runs on it.
					params.addRule(RelativeLayout.BELOW,
							R.id.doingBackupRellayout);

					if (!animation) {
						backupStatusView.setPanelHidden(true);
						params.setMargins(0, (int) (13 * density + 0.5), 0, 0);
						photoGridView.setLayoutParams(params);
					} else {
						params.setMargins(0, (int) (13 * density + 0.5
								- slideDistance), 0, 0);
						photoGridView.setLayoutParams(params);
						Animation verticalSwitch = new SwitchPageAnimation(
								this, this, true);
						verticalSwitch.setDuration(500);
						verticalSwitch.setFillAfter(true);
						verticalSwitch.setInterpolator(new AccelerateInterpolator());
						animating = true;
						photoGridView.startAnimation(verticalSwitch);
					}

					// 等待传输状态里更新待传输文件数
					doingBackupView.onWaitingCount(transferNum);

				} else {// 切换到显示备份完成view状态：
					doingBackupView.setPanelHidden(true);
					backupStatusView.setPanelHidden(false);

					// 设置photoGrid的位置
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoGridView
							.getLayoutParams();
					// The grid is anchored under the menu button; when sliding both the grid and
					// the status panel start slideDistance lower.
					params.addRule(RelativeLayout.BELOW, R.id.imgMenuBtn);
					if (!animation) {
						params.setMargins(0, (int) (58 * density + 0.5), 0, 0);
						photoGridView.setLayoutParams(params);
					} else {
						params.setMargins(0, (int) (58 * density + 0.5
								+ slideDistance), 0, 0);
						photoGridView.setLayoutParams(params);
						RelativeLayout.LayoutParams backupStatusParams = (RelativeLayout.LayoutParams) backupStatusLayout
								.getLayoutParams();
						backupStatusParams.setMargins(0, slideDistance, 0, 0);
						backupStatusLayout.setLayoutParams(backupStatusParams);

						Animation verticalSwitch = new SwitchPageAnimation(
								this, this, false);
						verticalSwitch.setDuration(500);
						verticalSwitch.setFillAfter(true);
						verticalSwitch.setInterpolator(new AccelerateInterpolator());
						animating = true;
						photoGridView.startAnimation(verticalSwitch);
					}

					// 更新已经传输完的照片数量
					backupStatusView.showFinishCount(transferFinishNum);

					// Entering the status panel always asks for fresh status.
					requestPhotoStatus();
				}
			}
		}
	}

	// bitmap 原始图片，从中间截取186x186
	// roundPx 圆角半径
	public Bitmap toRoundCorner(Bitmap bitmap, float roundPx) {
		// Cuts a centred 186 by 186 square and rounds its corners: a rounded rectangle is drawn as
		// a mask, then SRC_IN keeps the photo only where the mask is. Example: a 300 by 200 bitmap
		// gives afx 57 and afy 7, so the source rectangle is (57, 7, 243, 193).
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		Bitmap output = null;
		// Returns null when either side is under 186, so callers must handle getting no bitmap.
		if (width < 186 || height < 186) {
			return null;
		} else {
			output = Bitmap.createBitmap(186, 186,
					Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		// 居中截取的区域
		final int afx = (int) ((width - 186) / 2.0);
		final int afy = (int) ((height - 186) / 2.0);
		final Rect src = new Rect(afx, afy, afx + 186, afy
				+ 186);
		final Rect dst = new Rect(0, 0, 186, 186);
		final RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);

		// Clears the new bitmap to transparent so the corners outside the mask stay empty.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;

	}
}
