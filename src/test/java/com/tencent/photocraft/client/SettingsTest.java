package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.widget.CustomSwitch;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void showsThePcAndSendsBackupMethodAndLanOnly() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 30000);
            AppDriver.pairAndChoose(host, true);
            host.current().findViewById(R.id.imgMenuBtn).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof Setting, 5000));
            assertEquals(host.pc.name, ((TextView) host.current().findViewById(R.id.textviewPC)).getText().toString());

            host.current().findViewById(R.id.layoutBackupMethod).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof SettingBackupMethod, 5000));
            SettingBackupMethod method = (SettingBackupMethod) host.current();
            // The method already chosen sends nothing.
            method.findViewById(R.id.layoutAutoBackup).performClick();
            for (Intent sent : shadowOf(host.app).getAllStartedServices()) {
                assertNotEquals(40000, sent.getIntExtra("MsgId", 0));
            }

            assertFalse(AndroidGlobal.isChoseBackup || AndroidGlobal.isAutoBackupLanOnly);
            method.findViewById(R.id.layoutRemindToBackup).performClick();
            assertTrue(host.pumpUntil(() -> AndroidGlobal.isChoseBackup, 10000));
            method.findViewById(R.id.layoutLanOnlyonly).performClick();
            assertTrue(((CustomSwitch) method.findViewById(R.id.switchLanOnly)).isChecked());
            assertTrue(host.pumpUntil(() -> AndroidGlobal.isAutoBackupLanOnly, 10000));
            assertFalse(PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("auto_backup", true));
            assertTrue(PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("auto_backup_lan_only", false));
        } finally {
            host.stopServers();
        }
    }
}
