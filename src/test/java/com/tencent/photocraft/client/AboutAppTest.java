package com.tencent.photocraft.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.photocraft.R;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {
    @Test
    public void aboutRowShowsVersionRatesAndOpensFeedback() throws Exception {
        PhoneHost host = new PhoneHost();
        host.launch(Setting.class, new Intent()).findViewById(R.id.layoutAbout).performClick();
        assertTrue(host.pumpUntil(() -> host.current() instanceof AboutApp, 5000));
        assertEquals("v1.0", ((TextView) host.current().findViewById(R.id.verisonText)).getText().toString());

        host.current().findViewById(R.id.layoutScore).performClick();
        Intent rate = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.tencent.photocraft", rate.getDataString());

        host.current().findViewById(R.id.layoutFeedback).performClick();
        assertTrue(host.pumpUntil(() -> host.current() instanceof Feedback, 5000));
    }
}
