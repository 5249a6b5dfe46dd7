package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateWithdrawnTest {
    @Test
    public void aPackageTheServerNoLongerHoldsIsNeitherSavedNorInstalled() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            // The offer names version 1.9, which the server answers with 404.
            assertNull(UpdateTest.acceptOffer(host, "1.9", 3000));
            assertFalse(UpdateTest.apk().exists());
        } finally {
            host.stopServers();
        }
    }
}
