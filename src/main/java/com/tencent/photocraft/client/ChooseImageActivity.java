/*
 * Lets the user review the images of the albums held in the static selectedAlbums and commit which
 * of them to back up. onCreate builds the title and buttons, reloads local albums when opened from
 * a notification, shows a loading dialog and starts ImageListReadyThread with this activity.
 * refreshList then dismisses the dialog and either fills the grid or submits at once when there
 * are no albums. submitSelection turns every item into an ImageInfo marked back up or not, sends
 * the result to TransferService when any album has items, returns to PhotoShowPage and finishes.
 */
package com.tencent.photocraft.client;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tencent.photocraft.R;
import com.tencent.photocraft.services.TransferService;
import com.tencent.photocraft.services.process.FileLogger;

import java.util.ArrayList;

public class ChooseImageActivity extends BaseActivity {
    /**
     * Static, so the album list and each item's checked state are shared by every instance and
     * outlive a single activity.
     */
    static ArrayList<ScannedFolder> selectedAlbums = new ArrayList<ScannedFolder>();
    static final int[] imageViewIds = { R.id.image1, R.id.image2, R.id.image3 };
    /**
     * Resolved once at class initialisation from the application instance, which must already
     * exist when this class is first loaded.
     */
    static final String selectAllText = AlbumCrossApplication.instance().getResources().getString(R.string.select_all);
    static final String cancelAllText = AlbumCrossApplication.instance().getResources().getString(R.string.cancel_all);

    /**
     * Screen width less 24 pixels, split in three: a 1080-pixel-wide screen gives (1080 - 24) / 3
     * = 352.
     */
    static final int imageWidth = (AlbumCrossApplication.instance().getResources().getDisplayMetrics().widthPixels - 24) / 3;

    /**
     * One placeholder drawable covers loading, empty and failed loads; RGB_565 stores 2 bytes per
     * pixel instead of the 4 of ARGB_8888.
     */
    final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.album_logo_default)
        .showImageForEmptyUri(R.drawable.album_logo_default)
        .showImageOnFail(R.drawable.album_logo_default)
        .resetViewBeforeLoading(true)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();

    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity, the
     * main thread.
     */
    Handler handler = new Handler();

    GridView gridView;
    TextView titleView;
    LoadingDialog loadingDialog;
    TextView startButton;
    ImageGridAdapter adapter = new ImageGridAdapter(this);
    /**
     * Mirrors which label the start button shows, so updateSelectionText calls setText only when
     * the total crosses zero.
     */
    boolean noneSelected = false;

    /**
     * For example, folders with checkedCount 10, 0 and 5 show "已选15张". A total of zero switches
     * the button to the give-up label.
     */
    void updateSelectionText()
    {
        int images = 0;
        for (int i = 0; i < selectedAlbums.size(); i++){
            images += selectedAlbums.get(i).checkedCount;
        }
        titleView.setText("已选" + images + "张");

        if (images == 0) {
            // The giveup label is set only on the change from some to none, not on every update.
            if (!noneSelected) {
                noneSelected = true;
                startButton.setText(R.string.giveup_backup);
            }
        } else {
            if (noneSelected) {
                noneSelected = false;
                startButton.setText(R.string.start_backup);
            }
        }
    }

    /**
     * Also true when selectedAlbums is empty, since the loop then never runs.
     */
    boolean hasNoSelection() {
        for (int i = 0; i < selectedAlbums.size(); i++) {
            if (selectedAlbums.get(i).checkedCount > 0) {
                return false;
            }
        }
        return true;
    }

    void refreshList() {
        // Nulled after dismissal so a later call does not dismiss the same dialog twice.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // With no albums there is nothing to show, so the screen commits right away and goes back
        // to PhotoShowPage.
        if (selectedAlbums.isEmpty()) {
            submitSelection();
        } else {
            gridView.setAdapter(adapter);
            updateSelectionText();
        }
    }

    /**
     * The prompt appears only when every selected folder has a checkedCount of zero.
     */
    void confirmBeforeLeave() {
        // With nothing checked the user must confirm through the OK or cancel listener; otherwise
        // the choice is committed directly.
        if (hasNoSelection()) {
            View promptView = LayoutInflater.from(this).inflate(R.layout.view_choose_image_alert, null);
            new AlertDialog.Builder(this).setTitle(R.string.tips)
                    .setView(promptView).setNeutralButton(R.string.ok, new ChooseImageOkListener(this))
                    .setPositiveButton(R.string.cancel, new ChooseImageCancelListener(this)).show();
        } else {
            submitSelection();
        }
    }

    void submitSelection() { // user made choices, commit
        int selected = 0;
        ArrayList res = new ArrayList();
        // Every item of every folder is sent, checked or not; only its index differs.
        for (int i = 0; i < selectedAlbums.size(); i++) {
            ScannedFolder f = selectedAlbums.get(i);
            AlbumImagesStatus status = new AlbumImagesStatus();
            status.albumId = f.name;
            status.albumPath = f.path;
            for (int j = 0; j < f.items.size(); j++) {
                FileItem item = f.items.get(j);
                ImageInfo newItem = new ImageInfo();
                newItem.label = item.name;
                newItem.index = item.checked ? 2 : 3; // 2-backup, 3-notbackup
                status.images.add(newItem);

                if (item.checked) {
                    selected++;
                }
            }

            // A folder is dropped only when it has no items at all, so a folder of 4 unchecked
            // items still adds one status with four index-3 entries while selected stays 0.
            if (status.images.size() > 0) {
                res.add(status);
            }
        }

        if (res.size() > 0) {
        	Intent intent = new Intent(this, TransferService.class);
            intent.setAction("com.tencent.photocraft.MSG");
            // Message 10016 carries a fresh request order from IdCounter.next() together with the
            // album statuses.
            intent.putExtra("MsgId", 10016);
            intent.putExtra("Requestorder", IdCounter.next());
            intent.putParcelableArrayListExtra("Status", res);
            startService(intent);
        }

        //Go back to record page
        Intent intent = new Intent(this, PhotoShowPage.class);
        // REORDER_TO_FRONT reuses a PhotoShowPage already on the stack instead of creating
        // another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (res.size() > 0) { // 被选中相册中含有，至少一边照片
            intent.putExtra("IsScaning", false);
            intent.putExtra("IsDoingbackup", true);
            // The count of checked items, which is 0 when statuses were sent but nothing was
            // checked.
            intent.putExtra("TransferNum", selected);
            intent.putExtra("OnRemindBackupSelectImage", true);
            FileLogger.logWarn("ChooseImageActivity.java", "RemindBackup:startActivity,res.size > 0");
        } else {
            // 点击放弃备份，则不进行扫描，直接转到备份界面。
            intent.putExtra("IsDoingbackup", false);
            FileLogger.logWarn("ChooseImageActivity.java", "RemindBackup:startActivity,res.size = 0");
        }
        startActivity(intent);

        // Finished so that going back from PhotoShowPage does not return to this screen.
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Stays false when the intent has no extras or lacks the key.
        boolean isTaskbarNotify = false;
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            isTaskbarNotify = bundle.getBoolean("isTaskbarNotify", false);
        }
        FileLogger.logWarn("ChooseImageActivity.java","RemindBackup:onCreate");

        // The custom title must be requested before setContentView and set after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_choose_image);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_title); //自定义标题
        titleView = (TextView) findViewById(R.id.tvCustomTitle);
        titleView.setText(R.string.title_activity_choose_image);

        startButton =  (TextView) findViewById(R.id.tvBtnBind);
        startButton.setText(R.string.start_backup);

        gridView = (GridView) findViewById(R.id.main);
        // Matches the start_backup label just set, so the first zero total switches to the giveup
        // label.
        noneSelected = false;

        findViewById(R.id.imgbtnBack).setOnClickListener(new ChooseImageBackListener(this));
        findViewById(R.id.imgbtnBind).setOnClickListener(new ChooseImageConfirmListener(this));

        if(isTaskbarNotify) {
            // Only a notification launch reloads local albums here, before the loading thread
            // starts.
            AlbumLoader.loadLocalAlbums();
        }

        // Shown before the thread starts so that refreshList always has a dialog to dismiss.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        new ImageListReadyThread(this).start();
    }
}
