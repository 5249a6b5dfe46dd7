package com.tencent.photocraft.client;

import com.tencent.photocraft.R;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackFromSettingReachesTheWebServer() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            host.launch(Setting.class, new Intent()).findViewById(R.id.layoutFeedback).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof Feedback, 5000));
            Activity feedback = host.current();
            ((EditText) feedback.findViewById(R.id.editSms)).setText("  \u5907\u4efd\u592a\u6162 ");
            feedback.findViewById(R.id.imgbtnBind).performClick();
            assertTrue(host.pumpUntil(() -> !host.web.feedback.isEmpty(), 10000));
            assertEquals("info=\u5907\u4efd\u592a\u6162", host.web.feedback.get(0));
            assertTrue(feedback.isFinishing());
        } finally {
            host.stopServers();
        }
    }
}
