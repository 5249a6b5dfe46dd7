/*
 * Keeps the backup panel in step with broadcast messages from the transfer service. onReceiveMsg
 * dispatches on MsgId, updating the scan count, the transfer percentage and title, and adding
 * finished photos to the page. It moves between the three BackupState modes through setState,
 * which is the only place views are toggled per mode. A separate chain (registerScanListener, then
 * ScanCallback, then startCountAnimation, then CountAnimator) counts scanned albums, animates that
 * count and finally opens ChooseImageActivity. Several methods create a Handler, so they must run
 * on a thread with a Looper.
 */
package com.tencent.photocraft.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.android.transfer3.TransferStatus;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;
import com.tencent.photocraft.services.process.FileLogger;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Drives the backing-up panel of a PhotoShowPage: the scan count, per-file transfer progress,
 * and the finish screen with the last backup time. The context passed in is cast directly to
 * PhotoShowPage, so it must be one.
 */
public class DoingBackupAdapter
{
    private RelativeLayout containerLayout;
    Context context;
    PhotoShowPage photoPage;
    private ImageView photoImage;
    TextView scanNumText;
    TextView scanUnitText;
    private TextView percentText;
    private ImageView percentImage;
    private ImageView loadingImage;
    private ImageView photoMask;
    private TextView backupFinishText;
    private ImageView backupImageBkg;
    private TextView lastBackupTimeText;
    private ImageView photoWhiteBkg;
    private boolean initialized;
    private ImageView bottomBkg;
    private ImageView noPhotoBkg;
    /**
     * Tracks the highest LeftNumber seen, reset to the current LeftNumber whenever a new file
     * starts.
     */
    private int lastTransferIndex = -1;
    private TextView titleText;
    private int pendingCount = 0;
    /**
     * Lets only the first completed file hide the no-photo background and reveal the
     * finished-count text.
     */
    private boolean firstTransfer = true;
    private BackupState currentState;
    private boolean isPaused = false;
    /**
     * Makes the first progress message after construction count as a file start, even if its
     * transferSize is already above zero.
     */
    private boolean transferStarted = false;
    private String lastBackupTimeStr = "";
    /**
     * Once true, scan counts from status replies no longer overwrite scanNumText.
     */
    private boolean hasTransferInfo = false;

    /**
     * Spinner rotation starts here, and the percent and scan texts stay hidden until messages
     * arrive.
     */
    public DoingBackupAdapter(RelativeLayout layout, Context context)
    {
        currentState = BackupState.E_SHOWSCANINFO;
        this.containerLayout = layout;
        this.context = context;
        this.photoPage = ((PhotoShowPage)context);
        this.initialized = false;
        this.firstTransfer = true;
        this.percentText = ((TextView)this.containerLayout.findViewById(R.id.prencentCount));
        this.percentImage = ((ImageView)this.containerLayout.findViewById(R.id.prencentsyom));
        this.percentText.setVisibility(View.INVISIBLE);
        this.percentImage.setVisibility(View.INVISIBLE);
        this.loadingImage = ((ImageView)this.containerLayout.findViewById(R.id.photoLoading));
        Animation loadingAnim = AnimationUtils.loadAnimation(this.context, R.anim.center_rotate);
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out.
        loadingAnim.setInterpolator(new LinearInterpolator());
        this.loadingImage.startAnimation(loadingAnim);
        this.photoImage = ((ImageView)this.containerLayout.findViewById(R.id.photo));
        this.titleText = ((TextView)this.containerLayout.findViewById(R.id.titleText));
        this.scanNumText = ((TextView)this.containerLayout.findViewById(R.id.scanNumText));
        this.scanUnitText = ((TextView)this.containerLayout.findViewById(R.id.scanUnitText));
        this.scanNumText.setVisibility(View.INVISIBLE);
        this.scanUnitText.setVisibility(View.INVISIBLE);
        this.photoMask = ((ImageView)this.containerLayout.findViewById(R.id.photoMask));
        this.backupFinishText = ((TextView)this.containerLayout.findViewById(R.id.backupfinishtext));
        this.backupImageBkg = ((ImageView)this.containerLayout.findViewById(R.id.backupimagebkg));
        this.lastBackupTimeText = ((TextView)this.containerLayout.findViewById(R.id.lastBackupTimeText));
        this.photoWhiteBkg = ((ImageView)this.containerLayout.findViewById(R.id.photoWhiteBkg));
        this.lastBackupTimeText.setVisibility(View.INVISIBLE);
        this.photoMask.setVisibility(View.INVISIBLE);
        this.photoWhiteBkg.setVisibility(View.INVISIBLE);
        // These two views are looked up from the root view rather than the container, so they can
        // sit outside containerLayout.
        this.noPhotoBkg = ((ImageView)this.containerLayout.getRootView().findViewById(R.id.nophotebkg));
        this.bottomBkg = ((ImageView)this.containerLayout.getRootView().findViewById(R.id.bottomBkg));
    }

    public void hideNoPhotoBkg()
    {
        this.noPhotoBkg.setVisibility(View.INVISIBLE);
    }

    /**
     * Zero or negative counts change nothing. A positive count sets the title and switches to
     * doing-backup mode.
     */
    public void onWaitingCount(int fileCount)
    {
        if (fileCount > 0)
        {
            showWaitingCount(fileCount);
            setState(BackupState.E_SHOWDOINGBACKUPINFO);
        }
    }

    /**
     * Only the "com.tencent.photocraft.MSG" action is handled. The intent must carry extras, since
     * bundle is dereferenced without a null check.
     */
    public void onReceiveMsg(Context context, Intent intent)
    {
        if (intent.getAction().equals("com.tencent.photocraft.MSG"))
        {
            Bundle bundle = intent.getExtras();
            int msgId = bundle.getInt("MsgId");
            // Sets the scan count text without changing its visibility.
            if (20001 == msgId)
            {
                int iNoticeScanCount = bundle.getInt("FileTotal");
                FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iNoticeAlbumScanInfo,iTotalScanCount:"
                        + iNoticeScanCount);
                String countText = "" + iNoticeScanCount;
                this.scanNumText.setText(countText);
            }
            else if (20005 == msgId)
            {
                FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iNoticeAlbumScanFinish");
            }
            else if (20007 == msgId)
            {
                FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iNoticeTransferFinish");
                // Switches to finish mode, shows the stored time and schedules the page switch.
                showLastBackupTime();
            }
            else if (30000 == msgId)
            {
                FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iUnBindSuc");
            }
            else if (10013 == msgId)
            {
                // TransferStatus defaults to -1 and InterfaceStatus to 0 when absent.
                int iErrcode = bundle.getInt("TransferStatus", -1);
                ServicesStatusStore.getTransferNumber(this.context);
                boolean bIsScanning = bundle.getBoolean("IsScanning", false);
                int interfaceStatus =  bundle.getInt("InterfaceStatus", 0);
                FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iRequestPhoneStatus + 1,iErrcode:"
                        + iErrcode + " NewStatus:" + interfaceStatus);
                // Either condition shows the unbind alert. Its confirm button and its cancel both
                // send MsgId 10010 to TransferService and call unBindPC. Returning here skips the
                // scanning and status handling below.
                if ((-1007 == iErrcode) || (13 == interfaceStatus))
                {
                    // The message is built from the stored "PCName" setting placed between two
                    // fixed text fragments.
                    String message = "\u7535\u8111" + AlbumUtils.getSetting(this.context, "PCName");
                    message = message + "\u89e3\u9664\u4e86\u4e0e\u6b64\u624b\u673a\u7684\u7ed1\u5b9a";
                    this.photoPage.onRecvUnbindMsg();
                    new AlertDialog.Builder(this.context).setMessage(message).setOnCancelListener(new UnbindCancelListener(this)).setPositiveButton("\u6211\u77e5\u9053\u4e86", new UnbindClickListener(this)).show();
                    return;
                }
                // While scanning, the status switch is skipped. The scan number is shown only if
                // no transfer information has arrived yet.
                if (bIsScanning){
                    FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iRequestPhoneStatus + 1,break, because of bIsScanning");
                    if (!hasTransferInfo) {
                        String countText = "" + bundle.getInt("ScanNumber", 0);
                        this.scanNumText.setVisibility(View.VISIBLE);
                        this.scanUnitText.setVisibility(View.VISIBLE);
                        this.scanNumText.setText(countText);
                    }
                    return;
                }
                // Statuses 4 and 5 show the finish screen. Statuses 6 to 10 and 12 switch the
                // page. Any other value, including 11 and the default 0, does nothing.
                switch (interfaceStatus) {
                    case 4:
                    case 5:
                        showLastBackupTime();
                        return;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        this.photoPage.switchPage(false, 0, true);
                        return;
                    case 12:
                        this.photoPage.switchPage(false, 0, true);
                        return;
                    default:
                        return;
                }
            }
            else if (20015 == msgId)
            {
                // Asks the page for fresh status. Unlike onWaitingCount, a positive count updates
                // only the title and leaves the mode unchanged.
                int waitForBackupFileCount = bundle.getInt("WaitForBackupFileCount", 0);
                bundle.getInt("TransferNumber", 0);
                FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iNoticeTransferStatusMaybeChange, request status");
                this.photoPage.requestPhotoStatus();

                if (waitForBackupFileCount > 0) {
                    showWaitingCount(waitForBackupFileCount);
                }
            }
            else if (20003 == msgId)
            {
                int leftNumber = bundle.getInt("LeftNumber");
                // Example: LeftNumber 4 gives a title starting with "5".
                String title = "" + (1+leftNumber);
                title = title + "\u5f20\u7167\u7247\u6b63\u5728\u5907\u4efd";
                String filePath = bundle.getString("FilePath");
                // Both sizes default to 1 when absent.
                long transferSize = bundle.getLong("TransferSize", 1L);
                long fileSize = bundle.getLong("FileSize", 1L);
                boolean endFlag = bundle.getBoolean("EndFlag");
                int errCode = bundle.getInt("ErrCode", -1);
                FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iNoticeTransferInfo");
                // This runs before the error check, so even a failed-transfer message moves the
                // panel into doing-backup mode and marks transfer info as received.
                setState(BackupState.E_SHOWDOINGBACKUPINFO);
                hasTransferInfo = true;
                // A non-zero errCode only logs, and only when the error is retryable. With errCode
                // 0 and a null FilePath, nothing further happens.
                if (errCode != 0) {
                    if (TransferStatus.isRetryableError(errCode))
                        FileLogger.logWarn("DoingbackupAdapter.java", "OnReceiveMsg:iNoticeTransferInfo,transfer failed,isneterror");
                } else if ((errCode == 0) && (filePath != null)) {
                    this.percentText.setVisibility(View.VISIBLE);
                    this.percentImage.setVisibility(View.VISIBLE);
                    if (fileSize > 0)
                    {
                        // Multiplying before dividing keeps integer precision: 512000 of 2048000
                        // bytes gives 25. A fileSize of 0 or below leaves the previous percentage
                        // text.
                        int transferPercent = (int)(100L * transferSize / fileSize);
                        String transferPercentStr =  "" + transferPercent;
                        this.percentText.setText(transferPercentStr);
                    }
                    if (leftNumber > lastTransferIndex) {
                        lastTransferIndex = leftNumber;
                    }
                    // A message taking this start branch is never counted as finished, even when
                    // transferSize equals fileSize.
                    if (transferSize == 0 || !transferStarted) {
                        photoPage.onStartTransferImageEvent(filePath);
                        transferStarted = true;
                        lastTransferIndex = leftNumber;
                    }
                    else {
                        // Completion needs both a full byte count and EndFlag.
                        if ((transferSize == fileSize) && endFlag) {
                            // Add the transferred image to the group of its modification date (yyyymmdd)
                            File file = new File(filePath);
                            // File.lastModified returns 0 for a missing file, which puts the photo
                            // in the group of the epoch date in local time.
                            long lastModifiedDate = file.lastModified();
                            Calendar modifyDate = Calendar.getInstance();
                            modifyDate.setTime(new Date(lastModifiedDate));
                            int year = modifyDate.get(Calendar.YEAR);
                            int month = modifyDate.get(Calendar.MONTH) + 1;
                            int dayOfMonth = modifyDate.get(Calendar.DAY_OF_MONTH);
                            // Month is 1-based after the +1. For example, month 3, day 7 adds 307
                            // to year*10000, giving a yyyymmdd integer.
                            int groupID = year * 10000 + month * 100 + dayOfMonth;

                            photoPage.addPhotoToViewGroup(groupID, filePath, true);
                            updateFinishNum();
                            if (firstTransfer)
                            {
                                noPhotoBkg.setVisibility(View.INVISIBLE);
                                backupFinishText.setVisibility(View.VISIBLE);
                                firstTransfer = false;
                            }
                        }
                    }
                    // The title is refreshed on every error-free progress message that has a path.
                    titleText.setText(title);
                }
            }
        }
    }

    /**
     * Ignored outside doing-backup mode, so a late bitmap cannot replace the finish logo.
     */
    public void setPhotoBitmap(Bitmap bitmap)
    {
        if (BackupState.E_SHOWDOINGBACKUPINFO == this.currentState)
        {
            this.backupImageBkg.setVisibility(View.INVISIBLE);
            this.photoMask.setVisibility(View.VISIBLE);
            this.photoImage.setImageBitmap(bitmap);
            this.photoWhiteBkg.setVisibility(View.VISIBLE);
        }
    }

    public void setState(BackupState state)
    {
        if (state != this.currentState)
        {
            // Entering finish mode stops the spinner, swaps in the static finish images and hides
            // the progress and scan texts.
            if (BackupState.E_SHOWBACKUPFINISHINFO == state)
            {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(photoPage);
                boolean autoBackupChecked = true;
                if (null != settings){
                    // Without an "auto_backup" entry, the auto-backup title is chosen.
                    autoBackupChecked = settings.getBoolean("auto_backup", true);
                }
                if (autoBackupChecked) {
                    titleText.setText("\u5907\u4efd\u5b8c\u6210,\u6709\u65b0\u7167\u7247\u4f1a\u81ea\u52a8\u5907\u4efd");
                } else {
                    titleText.setText("\u5907\u4efd\u5b8c\u6210,\u6709\u65b0\u7167\u7247\u4f1a\u63d0\u9192\u5907\u4efd");
                }
                loadingImage.clearAnimation();
                photoMask.setVisibility(View.INVISIBLE);
                loadingImage.setImageResource(R.drawable.backupfinishbkg);
                photoImage.setImageResource(R.drawable.backupfinishlogo);
                photoWhiteBkg.setVisibility(View.INVISIBLE);
                percentText.setVisibility(View.INVISIBLE);
                percentImage.setVisibility(View.INVISIBLE);
                scanNumText.setVisibility(View.INVISIBLE);
                scanUnitText.setVisibility(View.INVISIBLE);
                lastBackupTimeText.setVisibility(View.VISIBLE);
            }
            else if (BackupState.E_SHOWBACKUPFINISHINFO == this.currentState)
            {
                Animation loadingHintAnim = AnimationUtils.loadAnimation(context, R.anim.center_rotate);
                loadingHintAnim.setInterpolator(new LinearInterpolator());
                loadingImage.startAnimation(loadingHintAnim);
                photoMask.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.drawable.loading);
                photoImage.setImageBitmap(null);
                photoWhiteBkg.setVisibility(View.INVISIBLE);
                lastBackupTimeText.setVisibility(View.INVISIBLE);
            }
            if (BackupState.E_SHOWSCANINFO == state)
            {
                percentText.setVisibility(View.INVISIBLE);
                percentImage.setVisibility(View.INVISIBLE);
                scanNumText.setVisibility(View.VISIBLE);
                scanUnitText.setVisibility(View.VISIBLE);
            }
            if (BackupState.E_SHOWDOINGBACKUPINFO == state)
            {
                scanNumText.setVisibility(View.INVISIBLE);
                scanUnitText.setVisibility(View.INVISIBLE);
                percentText.setVisibility(View.VISIBLE);
                percentImage.setVisibility(View.VISIBLE);
                // Entering doing-backup mode also stops later status replies from overwriting the
                // scan number.
                hasTransferInfo = true;
            }
            // Assigned last, so the checks above compare against the previous mode.
            this.currentState = state;
        }
    }

    /**
     * Showing the panel does not restore noPhotoBkg, which hiding it does turn off.
     */
    public void setPanelHidden(boolean hidden)
    {
        if (!hidden)
        {
            this.containerLayout.setVisibility(View.VISIBLE);
            this.bottomBkg.setVisibility(View.VISIBLE);
        }
        else
        {
            this.containerLayout.setVisibility(View.INVISIBLE);
            this.bottomBkg.setVisibility(View.INVISIBLE);
            this.noPhotoBkg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each call builds a new ScanCallback whose count starts at 0 and hands it to
     * AlbumLoader.loadAlbums.
     */
    public void registerScanListener() {
        ScanListener scanListener = new ScanCallback(this);
        AlbumLoader.loadAlbums(scanListener);
    }

    /**
     * The first tick runs 250 ms after this call. The Handler binds to the calling thread, where
     * every tick then runs.
     */
    public void startCountAnimation(int count) {
        Handler handler = new Handler();
        // Eleven rising fractions that end at 1.0, so the final tick shows the exact count.
        final float[] animSteps = {0.05f, 0.13f, 0.24f, 0.34f, 0.42f, 0.59f, 0.67f, 0.79f, 0.83f, 0.97f, 1.0f};
        animMax = count;
        countRunnable = new CountAnimator(this, animSteps, handler);
        handler.postDelayed(countRunnable, 250);
    }

    /**
     * Shared with CountAnimator, which uses it as the index into the step array and advances it on
     * each tick.
     */
    int animStep = 0;
    int animMax = 0;
    /**
     * CountAnimator reposts this reference rather than itself.
     */
    Runnable countRunnable = null;

    /**
     * Runs registerScanListener again after one second through RefreshTask.
     */
    public void scheduleRefresh() {
        new Handler().postDelayed(new RefreshTask(this), 1000);

    }

    public void showWaitingCount(int count) {
        String title = "" + count;
        title = title + "\u5f20\u7167\u7247\u6b63\u5728\u5907\u4efd";
        titleText.setText(title);
    }

    /**
     * Text is the page's finished count placed between two fixed fragments.
     */
    public void updateFinishNum() {
        int nFinished = photoPage.getTransferFinishNum();
        String text = "\u5df2\u7ecf\u5907\u4efd\u4e86" + nFinished;
        text = text + "\u5f20\u7167\u7247";
        this.backupFinishText.setText(text);
    }

    /**
     * Builds year-MM-DD, two spaces, then HH:mm with zero padding. Example: Calendar.MONTH 2
     * becomes 3, printed as "03"; hour 9 prints "09"; minute 5 prints "05".
     */
    public void showLastBackupTime() {
        Handler handler = new Handler();
        setState(BackupState.E_SHOWBACKUPFINISHINFO);
        lastBackupTimeStr = "上次备份时间：";
        long lastBackupTime = ServicesStatusStore.getLastTransferTime(photoPage);
        Calendar lastBackupCalendar = Calendar.getInstance();
        lastBackupCalendar.setTimeInMillis(lastBackupTime);
        lastBackupTimeStr += lastBackupCalendar.get(Calendar.YEAR);
        lastBackupTimeStr += "-";
        if(10 > lastBackupCalendar.get(Calendar.MONTH) + 1)
            lastBackupTimeStr += "0";
        lastBackupTimeStr += lastBackupCalendar.get(Calendar.MONTH) + 1;
        lastBackupTimeStr +="-";
        if(10 > lastBackupCalendar.get(Calendar.DAY_OF_MONTH))
            lastBackupTimeStr += "0";
        lastBackupTimeStr += lastBackupCalendar.get(Calendar.DAY_OF_MONTH);
        lastBackupTimeStr += "  ";
        if (10 > lastBackupCalendar.get(Calendar.HOUR_OF_DAY))
            lastBackupTimeStr += "0";
        lastBackupTimeStr += lastBackupCalendar.get(Calendar.HOUR_OF_DAY);
        lastBackupTimeStr += ":";
        if (10 > lastBackupCalendar.get(Calendar.MINUTE))
            lastBackupTimeStr += "0";
        lastBackupTimeStr += lastBackupCalendar.get(Calendar.MINUTE);
        lastBackupTimeText.setText(lastBackupTimeStr);
        lastBackupTimeText.setVisibility(View.VISIBLE);
        // The page switch runs two seconds after the time is shown.
        handler.postDelayed(new SwitchPageTask(this), 2000);
    }
}
