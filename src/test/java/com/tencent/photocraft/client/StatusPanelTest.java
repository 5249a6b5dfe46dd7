package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusPanelTest {
    @Test
    public void statusRepliesShowFinishedThenWaitingForThePc() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 30000);
            AppDriver.pairAndChoose(host, true);
            // The status panel, from the service's 10013 reply to the page's 10012.
            assertTrue(host.pumpUntil(() -> host.screenText().contains("\u5907\u4efd\u5b8c\u6210\uff0c\u6709\u65b0\u7167\u7247\u4f1a\u81ea\u52a8\u5907\u4efd"), 30000));

            // The PC goes off line and a new photo comes: it waits, and the panel says why.
            host.pc.setOnline(false);
            AppDriver.putPhoto("DCIM/Camera", "b.jpg", 20000);
            assertTrue(host.pumpUntil(() -> host.screenText().contains("1\u5f20\u7167\u7247\u5f85\u5907\u4efd\uff0c\u542f\u52a8\u7535\u8111\u7aef\u540e\u5c06\u81ea\u52a8\u5907\u4efd"), 30000));
            assertFalse(AppDriver.backedUp(host, "b.jpg").exists());

            // The back key leaves the page: its receiver and the static instance go with it.
            PhotoShowPage page = (PhotoShowPage) host.current();
            page.onBackPressed();
            host.pump(200);
            assertNull(PhotoShowPage.instance);
            assertFalse(BaseActivity.activityHistory.contains(page));
            for (BroadcastReceiver receiver : shadowOf(host.app).getReceiversForIntent(new Intent("com.tencent.photocraft.MSG"))) {
                assertFalse(receiver instanceof DoingBackupBroadcastReceiver);
            }
        } finally {
            host.stopServers();
        }
    }
}
