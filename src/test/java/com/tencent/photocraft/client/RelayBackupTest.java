package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** Job 6 without a direct link: the chosen album reaches the PC through the cloud relay. */
@RunWith(RobolectricTestRunner.class)
public class RelayBackupTest {
    @Test
    public void backsUpThroughTheRelay() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            host.pc.lan = false;
            byte[] photo = AppDriver.putPhoto("DCIM/Camera", "r.jpg", 70000);
            AppDriver.pairAndChoose(host, true);
            assertTrue(host.pumpUntil(() -> AppDriver.backedUp(host, "r.jpg").length() == photo.length, 40000));
            assertArrayEquals(photo, Files.readAllBytes(AppDriver.backedUp(host, "r.jpg").toPath()));
        } finally {
            host.stopServers();
        }
    }
}
