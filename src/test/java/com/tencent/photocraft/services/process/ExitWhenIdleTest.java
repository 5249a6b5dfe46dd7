package com.tencent.photocraft.services.process;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.photocraft.services.SvrReceiver;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitWhenIdleTest {
    @Test
    public void systemStartWithNothingToDoEndsTheProcess() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            // The system hands the boot broadcast to the manifest's SvrReceiver.
            new SvrReceiver().onReceive(host.app, new Intent(Intent.ACTION_BOOT_COMPLETED));
            assertTrue(host.pumpUntil(() -> PhoneHost.exitStatus != null, 10000));
            assertEquals(0, (int) PhoneHost.exitStatus);
            assertTrue(shadowOf(host.service.get()).isStoppedBySelf());
            assertTrue(com.tencent.a.f.a.events.toString(), com.tencent.a.f.a.events.toString().contains("AutoExit"));
        } finally {
            host.stopServers();
        }
    }
}
