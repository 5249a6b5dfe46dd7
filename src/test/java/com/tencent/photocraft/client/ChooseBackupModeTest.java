package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.process.TransferTool;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseBackupModeTest {
    @Test
    public void manualModeBindsAndKeepsPhotosForTheUser() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 20000);
            AppDriver.pairAndChoose(host, false);
            assertTrue(host.pc.bound.contains(TransferTool.getPhoneId(host.app)));
            assertEquals(host.pc.id, TransferTool.getPcId(host.app));
            assertFalse(TransferTool.isAutoBackup(host.app));
            // The photo is new, waiting for the user to pick it, and nothing is queued for the PC.
            assertTrue(host.pumpUntil(() -> AndroidGlobal.newForBackupFileCount == 1, 20000));
            assertEquals(0, AndroidGlobal.waitForBackupFileCount);
            assertFalse(AppDriver.backedUp(host, "a.jpg").exists());
        } finally {
            host.stopServers();
        }
    }
}
