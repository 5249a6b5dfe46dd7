package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    @Test
    public void scanChooseAndBackUp() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            byte[] photo = AppDriver.putPhoto("DCIM/Camera", "a.jpg", 30000);
            AppDriver.pairAndChoose(host, true);
            assertEquals(host.pc.name, AlbumUtils.getSetting(host.app, "PCName"));
            assertTrue(host.pumpUntil(() -> AppDriver.backedUp(host, "a.jpg").length() == photo.length, 30000));
            assertArrayEquals(photo, Files.readAllBytes(AppDriver.backedUp(host, "a.jpg").toPath()));
        } finally {
            host.stopServers();
        }
    }
}
