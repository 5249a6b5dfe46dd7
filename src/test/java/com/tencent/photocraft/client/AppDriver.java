package com.tencent.photocraft.client;

import com.tencent.photocraft.R;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.zxing.activity.CaptureActivity;

import host.PhoneHost;
import standin.Camera;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/** Drives the app's screens the way a user would, for the tests of the jobs that need a pairing. */
public final class AppDriver {
    /** Writes a photo of random bytes into an album folder under external storage. */
    public static byte[] putPhoto(String album, String name, int size) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), album);
        dir.mkdirs();
        byte[] photo = new byte[size];
        new Random(size).nextBytes(photo);
        Files.write(new File(dir, name).toPath(), photo);
        return photo;
    }

    /** Welcome, then the scan screen reading the PC's QR code, up to the first album choice. */
    public static void pair(PhoneHost host) throws Exception {
        host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN));
        host.pump(1000);
        host.current().findViewById(R.id.imgbtnScanQR).performClick();
        host.pump(300);
        Camera.scan((CaptureActivity) host.current(), host.pc);
        assertTrue(host.pumpUntil(() -> host.current() instanceof ChooseAlbum, 30000));
    }

    /** On ChooseAlbum: opens the rarely used albums row and ticks the album at the given position. */
    public static void tickAlbum(PhoneHost host, int position) throws Exception {
        GridView grid = host.current().findViewById(R.id.gridChooseAlbum);
        assertTrue(host.pumpUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 20000));
        int last = grid.getAdapter().getCount() - 1;
        if (((ChooseAlbum) host.current()).hasUnselected) {
            grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, 0);
            host.pump(200);
        }
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        host.pump(200);
    }

    /** Pairs, ticks the first album, picks automatic or manual backup, and waits for PhotoShowPage. */
    public static void pairAndChoose(PhoneHost host, boolean automatic) throws Exception {
        pair(host);
        tickAlbum(host, 0);
        host.current().findViewById(R.id.imgbtnBind).performClick();
        assertTrue(host.pumpUntil(() -> host.current() instanceof ChooseBackupModeActivity, 5000));
        host.current().findViewById(automatic ? R.id.layoutAutoBackup : R.id.layoutManualBackup).performClick();
        host.current().findViewById(R.id.btnok).performClick();
        assertTrue(host.pumpUntil(() -> host.current() instanceof PhotoShowPage, 30000));
    }

    /** Where the PC stand-in keeps a backed-up file of the phone's camera album. */
    public static File backedUp(PhoneHost host, String name) {
        return new File(new File(host.pc.backupDir, "\u6211\u7684\u76f8\u673a"), name);
    }
}
