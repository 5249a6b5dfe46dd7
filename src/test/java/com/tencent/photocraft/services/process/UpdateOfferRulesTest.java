package com.tencent.photocraft.services.process;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.tencent.photocraft.client.BeforeScanQR;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateOfferRulesTest {
    public static class AnyService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void theVersionInstalledIsNotOffered() throws Exception {
        AndroidGlobal.serviceContext = Robolectric.setupService(AnyService.class);
        int installed = ServiceCommandHandler.getVersionCode(RuntimeEnvironment.getApplication());
        WebServer web = new WebServer(80, 443, installed, "photocraft", "1.0", new byte[0]);
        try {
            VersionCheckThread check = new VersionCheckThread();
            check.start();
            check.join(20000);
            assertEquals("photocraft", ServicesStatusStore.getUpdateName(RuntimeEnvironment.getApplication()));
            assertFalse(ServicesStatusStore.getUpdateFlag(RuntimeEnvironment.getApplication()));
        } finally {
            web.stop();
        }
    }

    @Test
    public void aDeclinedOfferIsNotMadeAgain() {
        ServicesStatusStore.saveUpdateInfo(RuntimeEnvironment.getApplication(), true, "photocraft", "2.0", 1000);
        ActivityController<BeforeScanQR> screen = Robolectric.buildActivity(BeforeScanQR.class).setup();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().resume();
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(offer.isShowing());
    }
}
