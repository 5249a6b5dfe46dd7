package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.process.TransferTool;
import com.zxing.activity.CaptureActivity;

import host.PhoneHost;
import standin.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PairingRulesTest {
    /** Binding is offered only while at least one album is ticked. */
    @Test
    public void bindNeedsATickedAlbum() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 1000);
            ChooseAlbum choose = host.launch(ChooseAlbum.class, new Intent());
            GridView grid = choose.findViewById(R.id.gridChooseAlbum);
            assertTrue(host.pumpUntil(() -> grid.getAdapter() != null, 20000));
            assertFalse(choose.findViewById(R.id.imgbtnBind).isEnabled());
            AppDriver.tickAlbum(host, 0);
            assertTrue(choose.findViewById(R.id.imgbtnBind).isEnabled());
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            assertFalse(choose.findViewById(R.id.imgbtnBind).isEnabled());
        } finally {
            host.stopServers();
        }
    }

    /** A code that is not the PC's fails and the user may scan again; a PC gone offline fails the bind. */
    @Test
    public void wrongCodeAndOfflinePcFailThePairing() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 1000);
            host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN));
            host.pump(1000);
            host.current().findViewById(R.id.imgbtnScanQR).performClick();
            host.pump(300);
            CaptureActivity scan = (CaptureActivity) host.current();
            scan.handleDecode("http://example.com/");
            assertTrue(host.pumpUntil(() -> host.screenText().contains("\u7ed1\u5b9a\u5931\u8d25"), 20000));
            assertSame(scan, host.current());
            Camera.scan(scan, host.pc);
            assertTrue(host.pumpUntil(() -> host.current() instanceof ChooseAlbum, 30000));
            AppDriver.tickAlbum(host, 0);
            host.current().findViewById(R.id.imgbtnBind).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof ChooseBackupModeActivity, 5000));

            host.pc.setOnline(false);
            host.current().findViewById(R.id.btnok).performClick();
            assertTrue(host.pumpUntil(() -> host.current() == scan, 30000));
            assertEquals("\u7ed1\u5b9a\u5931\u8d25", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            assertEquals(0, TransferTool.getPcId(host.app));
        } finally {
            host.stopServers();
        }
    }
}
