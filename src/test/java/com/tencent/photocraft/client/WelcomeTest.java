package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import android.content.Intent;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.TransferTool;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Test
    public void startsServiceAndRoutesByBinding() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN));
            assertTrue(host.pumpUntil(() -> AndroidGlobal.isInitAllOk, 20000));
            assertNotNull(host.service);
            assertTrue(host.current() instanceof BeforeScanQR);

            TransferTool.setPcId(host.app, host.pc.id);
            host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN));
            assertTrue(host.pumpUntil(() -> host.current() instanceof PhotoShowPage, 10000));
        } finally {
            host.stopServers();
        }
    }
}
