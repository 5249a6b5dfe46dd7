package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tencent.photocraft.services.process.TransferTool;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PcUnbindWhileRunningTest {
    @Test
    public void pcSideUnbindShowsDialogOnPhotoShowPage() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 1000);
            AppDriver.pairAndChoose(host, true);
            assertTrue(host.pumpUntil(() -> AppDriver.backedUp(host, "a.jpg").length() == 1000, 30000));
            host.pc.unbind(TransferTool.getPhoneId(host.app));

            // The next photo goes to the PC, whose reply now carries error 10001.
            AppDriver.putPhoto("DCIM/Camera", "b.jpg", 2000);
            assertTrue(host.pumpUntil(() -> unbindDialog(host) != null, 30000));
            AlertDialog dialog = unbindDialog(host);
            assertTrue(host.current() instanceof PhotoShowPage);
            assertFalse(AppDriver.backedUp(host, "b.jpg").exists());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof BeforeScanQR, 10000));
        } finally {
            host.stopServers();
        }
    }

    /** The shown dialog that says the PC has unbound this phone, or null. */
    private static AlertDialog unbindDialog(PhoneHost host) {
        for (android.app.Dialog d : ShadowAlertDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(host.pc.name)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }
}
