package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.widget.SelectableImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** ChooseImageActivity's grid: a title row and rows of three per album, ticks, and nothing ticked. */
@RunWith(RobolectricTestRunner.class)
public class ChooseImageGridTest {
    ChooseImageActivity screen;
    GridView grid;

    @Before
    public void open() throws Exception {
        ChooseImageActivity.selectedAlbums.clear();
        for (int photos : new int[] {7, 3}) {
            ScannedFolder album = new ScannedFolder("A" + photos, "/sdcard/A" + photos);
            for (int i = 0; i < photos; i++) {
                FileItem item = new FileItem();
                item.name = item.path = album.path + "/" + i + ".jpg";
                album.items.add(item);
            }
            album.checkedCount = photos;
            ChooseImageActivity.selectedAlbums.add(album);
        }
        screen = Robolectric.buildActivity(ChooseImageActivity.class).setup().get();
        grid = screen.findViewById(R.id.main);
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    View row(int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    SelectableImageView cell(int position, int column) {
        return row(position).findViewById(ChooseImageActivity.imageViewIds[column]);
    }

    @Test
    public void eachAlbumGetsATitleRowAndARowPerThreePhotos() {
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("A3", ((TextView) row(4).findViewById(R.id.title)).getText());
        assertEquals("/sdcard/A7/6.jpg", ((FileItem) cell(3, 0).getTag(R.id.tag1)).name);
        assertEquals(View.GONE, cell(3, 1).getVisibility());
        assertEquals("已选10张", screen.titleView.getText());
    }

    @Test
    public void aClickUnticksAPhotoAndASecondTicksItAgain() {
        SelectableImageView photo = cell(5, 1);
        TextView album = row(4).findViewById(R.id.checkbox);
        photo.performClick();
        assertFalse(photo.isChecked() || ((FileItem) photo.getTag(R.id.tag1)).checked);
        assertEquals("已选9张", screen.titleView.getText());
        assertEquals(ChooseImageActivity.selectAllText, album.getText());
        photo.performClick();
        assertTrue(photo.isChecked());
        assertEquals(ChooseImageActivity.cancelAllText, album.getText());
    }

    @Test
    public void nothingTickedAsksBeforeGivingUp() {
        row(0).performClick();
        row(4).performClick();
        screen.findViewById(R.id.imgbtnBind).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen.getApplication()).getNextStartedService());
    }

    @Test
    public void aFolderPathThatCannotBeListedGivesNoPhotos() throws Exception {
        ScannedFolder album = new ScannedFolder("A", File.createTempFile("album", ".jpg").getPath());
        album.scan(null);
        assertTrue(album.items.isEmpty());
    }
}
