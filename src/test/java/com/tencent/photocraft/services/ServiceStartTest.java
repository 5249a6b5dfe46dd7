package com.tencent.photocraft.services;

import static org.junit.Assert.*;

import android.content.Intent;

import com.tencent.photocraft.R;
import com.tencent.photocraft.client.Welcome;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.TransferTool;
import com.zxing.activity.CaptureActivity;

import host.PhoneHost;
import standin.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class ServiceStartTest {
    @Test
    public void getsPhoneIdRunsTimersAndLinksUpThroughTheCloud() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN));
            assertTrue(host.pumpUntil(() -> AndroidGlobal.isInitAllOk && TransferTool.getPhoneId(host.app) != 0, 20000));
            long phone = TransferTool.getPhoneId(host.app);
            assertEquals(host.cloud.phoneKeys.get(phone), TransferTool.getPhoneKey(host.app));
            for (TimerTask task : new TimerTask[] {AndroidGlobal.c2sHeartbeatTask, AndroidGlobal.c2cHeartbeatTask,
                    AndroidGlobal.watchClientTask, AndroidGlobal.flagResetTask, AndroidGlobal.scanDiskTask}) {
                assertTrue(task.scheduledExecutionTime() > 0);
            }

            // Nothing goes to a PC yet, so the cloud is first reached when the PC's code is scanned.
            host.current().findViewById(R.id.imgbtnScanQR).performClick();
            host.pump(300);
            Camera.scan((CaptureActivity) host.current(), host.pc);
            assertTrue(host.pumpUntil(() -> AndroidGlobal.isP2PDirectOk, 30000));
            assertTrue(Math.abs(System.currentTimeMillis() / 1000 - AndroidGlobal.serverTime) < 60);
            assertTrue(AndroidGlobal.isConnected && AndroidGlobal.isPcOnline);
            assertEquals(host.pc.directPort(), AndroidGlobal.pcLocalPort);
            // The redirect's heartbeat cycle (60 s) now drives the relay heartbeat timer.
            Field period = TimerTask.class.getDeclaredField("period");
            period.setAccessible(true);
            assertEquals(60000L, period.get(AndroidGlobal.c2sHeartbeatTask));
        } finally {
            host.stopServers();
        }
    }
}
