package com.tencent.photocraft.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tencent.photocraft.client.AppDriver;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a photo the camera takes into a chosen album goes to the PC by itself in automatic mode. */
@RunWith(RobolectricTestRunner.class)
public class NewPhotoBackupTest {
    @Test
    public void newPhotoIsBackedUpByItself() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 20000);
            AppDriver.pairAndChoose(host, true);
            assertTrue(host.pumpUntil(() -> AppDriver.backedUp(host, "a.jpg").length() == 20000, 30000));

            byte[] photo = AppDriver.putPhoto("DCIM/Camera", "b.jpg", 50000);
            // The camera's broadcast, handed to each receiver the manifest declares for it.
            Intent shot = new Intent("android.hardware.action.NEW_PICTURE")
                    .setDataAndType(Uri.parse("content://media/external/images/media/2"), "image/jpeg");
            for (ResolveInfo receiver : host.app.getPackageManager().queryBroadcastReceivers(shot, 0)) {
                ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(host.app, shot);
            }
            assertEquals(90001, shadowOf(host.app).peekNextStartedService().getIntExtra("MsgId", 0));
            assertTrue(host.pumpUntil(() -> AppDriver.backedUp(host, "b.jpg").length() == photo.length, 40000));
        } finally {
            host.stopServers();
        }
    }
}
