package com.tencent.photocraft.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.tencent.photocraft.client.AppDriver;
import com.tencent.photocraft.services.android.msg.AlbumNode;
import com.tencent.photocraft.services.android.msg.AlbumNodeJson;
import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.process.TransferTool;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnbindWhileAwayTest {
    public static final long PHONE = 4242;
    public static final String PHONE_KEY = "PhoneKey16bytes!", NEW_KEY = "NewKey0123456789";

    /** The state a pairing with host.pc left on the phone and at the stand-ins, with the app in the background. */
    public static void pairedAndAway(PhoneHost host) throws Exception {
        TransferTool.savePhoneBinding(host.app, PHONE, PHONE_KEY);
        TransferTool.setPcId(host.app, host.pc.id);
        TransferTool.setPcName(host.app, host.pc.name);
        TransferTool.setNewKey(host.app, NEW_KEY);
        host.cloud.phoneKeys.put(PHONE, PHONE_KEY);
        host.pc.keys.put(PHONE, NEW_KEY);
        AlbumNodeJson albums = new AlbumNodeJson();
        albums.addAlbum(new AlbumNode("Camera", new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").getPath()));
        new AlbumDbHelper(host.app).saveSelectedAlbums(host.pc.id, PHONE, albums);
        ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
        launcher.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
        shadowOf((ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(launcher));
    }

    /** A new photo in a chosen album: the system hands the camera's broadcast to the manifest's CameraReceiver. */
    public static void cameraStart(PhoneHost host) throws Exception {
        AppDriver.putPhoto("DCIM/Camera", "b.jpg", 2000);
        new CameraReceiver().onReceive(host.app, new Intent("android.hardware.action.NEW_PICTURE"));
        host.pump(200);
        assertNotNull(host.service);
    }

    public static List<Notification> notifications(PhoneHost host) {
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void nextStartPicksUpUnbindAndNotifies() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            pairedAndAway(host);
            host.pc.unbind(PHONE);
            cameraStart(host);
            assertTrue(host.pumpUntil(() -> !notifications(host).isEmpty(), 20000));
            assertTrue(String.valueOf(notifications(host).get(0).extras.getCharSequence(Notification.EXTRA_TEXT)).contains(host.pc.name));
            assertEquals(0, TransferTool.getPcId(host.app));
            assertTrue(host.pumpUntil(() -> host.cloud.unbinds.isEmpty(), 10000));
            // The changed album kept the service from its idle exit.
            assertNull(PhoneHost.exitStatus);
        } finally {
            host.stopServers();
        }
    }
}
