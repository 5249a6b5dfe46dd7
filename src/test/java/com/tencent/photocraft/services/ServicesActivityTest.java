package com.tencent.photocraft.services;

import com.tencent.photocraft.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.photocraft.services.android.AndroidGlobal;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicesActivityTest {
    @Test
    public void consoleButtonsCommandTheService() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            ServicesActivity console = host.launch(ServicesActivity.class, new Intent());
            console.findViewById(R.id.button_start_services).performClick();
            assertTrue(host.pumpUntil(() -> AndroidGlobal.phoneId != 0 && console.logView.length() > 0, 60000));
            ((EditText) console.findViewById(R.id.id_pc_for_bind)).setText(String.valueOf(host.pc.id));
            ((EditText) console.findViewById(R.id.tmp_key_for_bind)).setText(host.pc.tmpKey);
            console.findViewById(R.id.button_bind).performClick();
            assertTrue(host.pumpUntil(() -> "\u7ed1\u5b9a\u5b8c\u6210:true".equals(ShadowToast.getTextOfLatestToast()), 30000));
            console.findViewById(R.id.button_finish_bind).performClick();
            assertTrue(host.pumpUntil(() -> "\u7ed1\u5b9afinish\u5b8c\u6210:true".equals(ShadowToast.getTextOfLatestToast()), 30000));
            assertTrue(host.pc.bound.contains(AndroidGlobal.phoneId));
            console.findViewById(R.id.button_set_auto_false).performClick();
            assertTrue(host.pumpUntil(() -> AndroidGlobal.isChoseBackup, 10000));
            console.findViewById(R.id.button_set_same_true).performClick();
            assertTrue(host.pumpUntil(() -> AndroidGlobal.isAutoBackupLanOnly, 10000));
            console.findViewById(R.id.button_get_conf).performClick();
            TextView conf = console.findViewById(R.id.tv_conf);
            assertTrue(conf.getText().toString().startsWith("idPc=" + host.pc.id + "\n"));
            assertTrue(conf.getText().toString().endsWith("bAutoBackup=true\nbNeedSame=true\n"));
            console.findViewById(R.id.button_clean).performClick();
            console.findViewById(R.id.button_get_conf).performClick();
            assertTrue(conf.getText().toString().startsWith("idPc=0\n"));
            assertTrue(conf.getText().toString().contains("\nnewKey=\n"));
        } finally {
            host.stopServers();
        }
    }

    @Test
    public void anEmptyPcIdSendsNoBindAndClosingLetsTheReceiverGo() {
        ActivityController<ServicesActivity> controller = Robolectric.buildActivity(ServicesActivity.class).setup();
        controller.get().findViewById(R.id.button_bind).performClick();
        assertNull(shadowOf(controller.get()).getNextStartedService());
        controller.pause().stop().destroy();
        for (BroadcastReceiver receiver : shadowOf(controller.get().getApplication()).getReceiversForIntent(new Intent("com.tencent.photocraft.MSG"))) {
            assertFalse(receiver instanceof ActivityMsgReceiver);
        }
    }
}
