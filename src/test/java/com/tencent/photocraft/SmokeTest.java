package com.tencent.photocraft;

import static org.junit.Assert.*;

import android.content.Intent;

import com.tencent.photocraft.client.BeforeScanQR;
import com.tencent.photocraft.client.Welcome;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void welcome() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN));
            host.pump(3000);
            System.out.println("CURRENT " + host.current() + "\n" + host.screenText());
            assertTrue(host.current() instanceof BeforeScanQR);
        } finally {
            host.stopServers();
        }
    }
}
