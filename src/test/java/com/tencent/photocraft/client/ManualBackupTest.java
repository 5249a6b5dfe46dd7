package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.GridView;

import com.tencent.photocraft.R;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 8: in manual mode the photos picked in ChooseImageActivity go to the PC; a new one is offered by a notification. */
@RunWith(RobolectricTestRunner.class)
public class ManualBackupTest {
    @Test
    public void pickedPhotosAndTheNotifiedNewOneAreBackedUp() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 20000);
            AppDriver.pairAndChoose(host, false);
            pick(host);
            assertTrue(host.pumpUntil(() -> AppDriver.backedUp(host, "a.jpg").length() == 20000, 30000));

            // The user has left the app when the camera adds a photo.
            ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
            home.topActivity = new ComponentName("launcher", "launcher.Home");
            shadowOf((ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(home));
            AppDriver.putPhoto("DCIM/Camera", "c.jpg", 40000);
            NotificationManager notices = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue(host.pumpUntil(() -> !shadowOf(notices).getAllNotifications().isEmpty(), 30000));
            Notification notice = shadowOf(notices).getAllNotifications().get(0);
            assertTrue(notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("1"));
            notice.contentIntent.send();
            pick(host);
            assertTrue(host.pumpUntil(() -> AppDriver.backedUp(host, "c.jpg").length() == 40000, 30000));
        } finally {
            host.stopServers();
        }
    }

    /** On ChooseImageActivity, once its list is there: starts the backup of the ticked photos. */
    static void pick(PhoneHost host) throws Exception {
        assertTrue(host.pumpUntil(() -> host.current() instanceof ChooseImageActivity, 30000));
        GridView grid = host.current().findViewById(R.id.main);
        assertTrue(host.pumpUntil(() -> grid.getAdapter() != null, 10000));
        host.current().findViewById(R.id.imgbtnBind).performClick();
    }
}
