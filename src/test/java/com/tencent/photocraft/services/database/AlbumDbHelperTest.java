package com.tencent.photocraft.services.database;

import static org.junit.Assert.*;

import android.os.Environment;

import com.tencent.photocraft.client.AlbumImagesStatus;
import com.tencent.photocraft.client.ImageInfo;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.AlbumNode;
import com.tencent.photocraft.services.android.msg.AlbumNodeJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Transfer statuses and counts (0 found, 2 picked, 3 left out) in automatic and manual mode. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDbHelperTest {
    static final long PC = 77;
    AlbumDbHelper db = new AlbumDbHelper(RuntimeEnvironment.getApplication());
    File album = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

    @Before
    public void scanAlbum() throws Exception {
        album.mkdirs();
        Files.write(new File(album, "a.jpg").toPath(), new byte[10]);
        Files.write(new File(album, "b.jpg").toPath(), new byte[20]);
        Files.write(new File(album, "note.txt").toPath(), new byte[5]);
        new File(album, "empty.jpg").createNewFile();
        AlbumNodeJson chosen = new AlbumNodeJson();
        chosen.addAlbum(new AlbumNode("Camera", album.getPath()));
        db.saveSelectedAlbums(PC, 1, chosen);
        assertTrue(db.syncAlbumsWithDatabase(PC, false, false));
        AndroidGlobal.pcId = PC;
    }

    @Test
    public void foundPhotosWaitInAutomaticModeAndAreOnlyNewInManualMode() {
        AndroidGlobal.isChoseBackup = false;
        assertEquals(2, db.countQueuedTransfers(PC));
        assertEquals(0, db.getPendingCount(PC));
        AndroidGlobal.isChoseBackup = true;
        assertEquals(0, db.countQueuedTransfers(PC));
        assertEquals(2, db.getPendingCount(PC));
    }

    @Test
    public void pickedPhotosAreQueuedAndLeftOutOnesNeverAre() {
        AlbumImagesStatus picks = new AlbumImagesStatus();
        picks.albumPath = album.getPath();
        picks.images.add(image("a.jpg", 2));
        picks.images.add(image("b.jpg", 3));
        picks.images.add(image("gone.jpg", 2));
        db.saveImageStatus(picks);
        AndroidGlobal.isChoseBackup = true;
        assertEquals(1, db.countQueuedTransfers(PC));
        assertEquals(0, db.getPendingCount(PC));
        AndroidGlobal.isChoseBackup = false;
        assertEquals(1, db.countQueuedTransfers(PC));
    }

    @Test
    public void anAlbumsTransfersStayItsOwnWhereAnotherHoldsTheSameName() throws Exception {
        File other = new File(Environment.getExternalStorageDirectory(), "DCIM/Other");
        other.mkdirs();
        File older = new File(other, "a.jpg");
        Files.write(older.toPath(), new byte[30]);
        older.setLastModified(1000000L);
        AlbumNodeJson chosen = new AlbumNodeJson();
        chosen.addAlbum(new AlbumNode("Camera", album.getPath()));
        chosen.addAlbum(new AlbumNode("Other", other.getPath()));
        db.saveSelectedAlbums(PC, 1, chosen);
        assertTrue(db.syncAlbumsWithDatabase(PC, false, false));
        AlbumImagesStatus picks = new AlbumImagesStatus();
        picks.albumPath = other.getPath();
        picks.images.add(image("a.jpg", 3));
        db.saveImageStatus(picks);
        assertEquals(0, ((TransferStats) db.loadTransfersByAlbumPath(PC, album.getPath()).get("a.jpg")).getState());
        assertEquals(3, ((TransferStats) db.loadTransfersByAlbumPath(PC, other.getPath()).get("a.jpg")).getState());
    }

    static ImageInfo image(String name, int status) {
        ImageInfo image = new ImageInfo();
        image.label = name;
        image.index = status;
        return image;
    }
}
