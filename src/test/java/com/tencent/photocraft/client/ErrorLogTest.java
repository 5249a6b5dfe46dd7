package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.photocraft.services.android.AndroidGlobal;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ErrorLogTest {
    /**
     * Pairs and backs up a photo through the relay (no direct link, so no heartbeat finds the
     * unbind first), then the PC drops the pairing and the next photo's backup fails (20003 with
     * an error code).
     */
    static void failABackup(PhoneHost host) throws Exception {
        AtomicInteger failed = new AtomicInteger();
        host.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra("MsgId", 0) == 20003 && intent.getIntExtra("ErrCode", 0) != 0) {
                    failed.incrementAndGet();
                }
            }
        }, new IntentFilter("com.tencent.photocraft.MSG"));
        host.pc.lan = false;
        AppDriver.putPhoto("DCIM/Camera", "a.jpg", 20000);
        AppDriver.pairAndChoose(host, true);
        // The PC has taken the photo and the batch's closing report (6012) before it unbinds.
        assertTrue(host.pumpUntil(() -> host.pc.reports.stream().anyMatch(r -> r.startsWith("6012 total=1 ok=1")), 30000));
        host.pc.unbind(AndroidGlobal.phoneId);
        AppDriver.putPhoto("DCIM/Camera", "b.jpg", 20001);
        assertTrue(host.pumpUntil(() -> failed.get() > 0, 30000));
    }

    @Test
    public void failedBackupSendsTheLogWhenTheServerAllowsIt() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            failABackup(host);
            assertTrue(host.pumpUntil(() -> !host.web.backlog.isEmpty(), 10000));
            assertTrue(host.web.backlog.get(0).startsWith("info=["));
            assertTrue(host.web.backlog.get(0).contains("idPhone=" + AndroidGlobal.phoneId));
        } finally {
            host.stopServers();
        }
    }
}
