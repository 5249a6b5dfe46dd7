package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.photocraft.R;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class BackedUpPhotosTest {
    @Test
    public void listedByDayAndOpenedFullScreen() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
            long day = new GregorianCalendar(2024, 2, 7, 12, 0).getTimeInMillis();
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 30000);
            AppDriver.putPhoto("DCIM/Camera", "b.jpg", 31000);
            AppDriver.putPhoto("DCIM/Camera", "c.jpg", 32000);
            new File(camera, "b.jpg").setLastModified(day);
            new File(camera, "c.jpg").setLastModified(day + 3600000);
            AppDriver.pairAndChoose(host, true);

            GridView first = host.current().findViewById(R.id.photoGropuGridView);
            assertTrue(host.pumpUntil(() -> first.getAdapter().getCount() == 4, 30000));

            // Opened again, the page lists them from the database: newest day first, today's
            // photo, then the two of 7 March 2024 (newest first).
            ((PhotoShowPage) host.current()).exitActivity();
            host.launch(Welcome.class, new Intent(Intent.ACTION_MAIN));
            assertTrue(host.pumpUntil(() -> PhotoShowPage.instance != null, 10000));
            GridView grid = PhotoShowPage.instance.findViewById(R.id.photoGropuGridView);
            assertTrue(host.pumpUntil(() -> grid.getAdapter().getCount() == 4, 10000));
            View header = grid.getAdapter().getView(2, null, grid);
            assertEquals("2024\u5e743\u67087\u65e5", ((TextView) header.findViewById(R.id.photogroupTitle)).getText().toString());
            assertEquals("2\u5f20", ((TextView) header.findViewById(R.id.photogroupTitleNum)).getText().toString());

            grid.getAdapter().getView(3, null, grid).findViewById(R.id.photoView1).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof ImagePagerActivity, 5000));
            ImagePagerActivity pager = (ImagePagerActivity) host.current();
            assertTrue(pager.getIntent().getStringArrayExtra("Images")[1].endsWith("/b.jpg"));
            assertEquals(1, pager.viewPager.getCurrentItem());
            assertEquals("2/2", ((TextView) pager.findViewById(R.id.textview)).getText().toString());
        } finally {
            host.stopServers();
        }
    }
}
