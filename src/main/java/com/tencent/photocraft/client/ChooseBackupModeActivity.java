/*
 * Activity where the user picks automatic or manual backup and that finishes the PC binding flow:
 * onCreate hooks the two option rows and the OK button to listeners that each receive this
 * activity, and creates the PcBindManager. When binding ends, onFinalBindCompleted either undoes
 * the bind and returns to the capture screen, or reports a stat step, clears the activity history
 * and opens PhotoShowPage, adding an extra only when autoBackup is false.
 */
package com.tencent.photocraft.client;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.process.FileLogger;
import com.zxing.activity.CaptureActivity;

public class ChooseBackupModeActivity extends BaseActivity implements BindCompletedListener{
    ImageView autoBackupSwitch;
    ImageView manualBackupSwitch;
    /**
     * Defaults to automatic; onFinalBindCompleted reads it to decide whether PhotoShowPage gets
     * the remind-backup extra.
     */
    boolean autoBackup = true;
    PcBindManager bindHelper;
    volatile boolean running = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, and the custom title layout
        // can only be set after it, so these three calls must stay in this order.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(R.layout.activity_select_backup_mode);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.setting_backupmethod_title); //自定义标题

        ImageButton imgBtnBack = (ImageButton) findViewById(R.id.imgbtnBack);
        imgBtnBack.setOnClickListener(new BackupModeBackListener(this));

        // Created here so that onFinalBindCompleted can call unbindPc on the failure path.
        bindHelper = new PcBindManager(this);

        autoBackupSwitch = (ImageView) findViewById(R.id.switchAutoBackup);
        manualBackupSwitch = (ImageView) findViewById(R.id.switchManualBackup);

        findViewById(R.id.layoutAutoBackup).setOnClickListener( new BackupModeOnClickListener(this) );
        findViewById(R.id.layoutManualBackup).setOnClickListener( new BackupModeOffClickListener(this) );
        findViewById(R.id.btnok).setOnClickListener(new BackupModeSaveListener(this));
    }

    @Override
    public void onFinalBindCompleted(boolean success) {
        if(success == false){
            new AlertDialog.Builder(this).setTitle("错误").setMessage("绑定失败")
                    .setPositiveButton("确定", null).show();
            // Undo the failed bind before sending the user back to scan again.
            bindHelper.unbindPc(); //取消绑定
            Intent i = new Intent(this, CaptureActivity.class);
            // REORDER_TO_FRONT brings an existing CaptureActivity instance forward instead of
            // stacking a new one.
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            finish();
        }
        else {
            StatReporter reporter = StatReporter.getInstance();
            // Step 3 is reported only when the access code is 4, and the code is then reset so the
            // same step is not reported again.
            if (reporter.getAccessCode() == 4){
                reporter.reportStep(3);
                reporter.resetAccessCode();
            }

            this.finish();
            // Both this activity and the earlier history are closed, so the photo page started
            // below is left with nothing to go back to.
            this.finishActivityHistory();

            if( autoBackup == true){
                startActivity(new Intent(this.getApplication(), PhotoShowPage.class));
            }
            else{
                Intent intent = new Intent(this.getApplication(), PhotoShowPage.class);
                // Manual mode tells PhotoShowPage that its scan comes from a backup reminder.
                intent.putExtra("IsScaningBecauseOfRemindBackup", true);
                startActivity(intent);

                FileLogger.logWarn("ChooseBackupModeActivity.java", "m_bIsScanBecauseOfRemindBackup");
            }
        }
    }
}
