package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorLogRefusedTest {
    @Test
    public void failedBackupKeepsTheLogWhenTheServerRefusesIt() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            host.cloud.errorLogAllowed = false;
            ErrorLogTest.failABackup(host);
            host.pump(3000);
            assertTrue(host.web.backlog.isEmpty());
        } finally {
            host.stopServers();
        }
    }
}
