package com.tencent.photocraft.services.android.socket;

import static com.tencent.photocraft.services.UnbindWhileAwayTest.*;
import static org.junit.Assert.*;

import com.tencent.photocraft.services.process.TransferTool;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UnbindRecordRulesTest {
    private static byte[] record(long pcId, String key) {
        return ByteBuffer.allocate(32).putLong(pcId).putLong(PHONE).put(key.getBytes()).array();
    }

    @Test
    public void recordsOfAnotherPcOrKeyAreClearedButKeepTheBinding() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            pairedAndAway(host);
            CopyOnWriteArrayList<byte[]> records = new CopyOnWriteArrayList<byte[]>();
            records.add(record(host.pc.id + 1, NEW_KEY));
            records.add(record(host.pc.id, "OldKey0123456789"));
            host.cloud.unbinds.put(PHONE, records);
            cameraStart(host);
            assertTrue(host.pumpUntil(() -> host.cloud.unbinds.isEmpty(), 20000));
            assertEquals(host.pc.id, TransferTool.getPcId(host.app));
            assertTrue(notifications(host).isEmpty());
        } finally {
            host.stopServers();
        }
    }
}
