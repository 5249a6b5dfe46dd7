package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.tencent.photocraft.services.android.msg.ServicesStatusStore;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    static File apk() {
        return new File(Environment.getExternalStorageDirectory(), "updateAlbumcross-release.apk");
    }

    /** Waits for the offer, accepts it, and gives the intent handed to the installer, if any. */
    static Intent acceptOffer(PhoneHost host, String withdrawnVersion, long millis) throws Exception {
        host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(host.pumpUntil(() -> ServicesStatusStore.getUpdateFlag(host.app), 60000));
        assertTrue(host.current() instanceof BeforeScanQR);
        // The version check ends after the screen opened: the offer comes when the user returns.
        host.activities.get(host.activities.size() - 1).pause().resume();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        if (withdrawnVersion != null) {
            ServicesStatusStore.saveUpdateInfo(host.app, true, "photocraft", withdrawnVersion, 1000);
        }
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The installer is another app: its intent is taken here, not opened by the host.
        Intent install = null;
        for (long end = System.currentTimeMillis() + millis; install == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(host.app).getNextStartedActivity();
        }
        return install;
    }

    @Test
    public void offersTheNewerVersionAndHandsItsApkToTheInstaller() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            Intent install = acceptOffer(host, null, 30000);
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(Uri.fromFile(apk()), install.getData());
            assertArrayEquals(host.web.apk, Files.readAllBytes(apk().toPath()));
        } finally {
            host.stopServers();
        }
    }
}
