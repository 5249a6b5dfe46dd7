package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.process.TransferTool;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class UnbindFromAboutComputerTest {
    @Test
    public void unbindReturnsToScanAndReachesServer() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 1000);
            AppDriver.pairAndChoose(host, true);
            long phone = TransferTool.getPhoneId(host.app);
            host.current().findViewById(R.id.imgMenuBtn).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof Setting, 5000));
            host.current().findViewById(R.id.layoutPC).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof AboutComputer, 5000));
            View dialog = host.current().findViewById(R.id.unbinddialog);

            // Cancel hides the confirmation and asks the service for nothing.
            host.current().findViewById(R.id.unbindbtn).performClick();
            host.current().findViewById(R.id.btncancle).performClick();
            assertNotEquals(View.VISIBLE, dialog.getVisibility());
            assertFalse(shadowOf(host.app).getAllStartedServices().stream().anyMatch(i -> i.getIntExtra("MsgId", 0) == 10010));

            host.current().findViewById(R.id.unbindbtn).performClick();
            assertEquals(View.VISIBLE, dialog.getVisibility());
            host.current().findViewById(R.id.btnok).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof BeforeScanQR, 20000));
            assertEquals(0, TransferTool.getPcId(host.app));
            assertTrue(host.pumpUntil(() -> host.cloud.unbinds.containsKey(phone), 10000));
            ByteBuffer record = ByteBuffer.wrap(host.cloud.unbinds.get(phone).get(0));
            assertEquals(host.pc.id, record.getLong(0));
            assertEquals(phone, record.getLong(8));
            assertEquals(host.pc.keys.get(phone), new String(record.array(), 16, 16));
        } finally {
            host.stopServers();
        }
    }
}
