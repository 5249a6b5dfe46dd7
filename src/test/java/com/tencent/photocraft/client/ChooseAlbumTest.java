package com.tencent.photocraft.client;

import static org.junit.Assert.*;

import android.widget.GridView;

import com.tencent.photocraft.R;

import host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChooseAlbumTest {
    @Test
    public void albumAddedFromSettingsIsBackedUp() throws Exception {
        PhoneHost host = new PhoneHost().startServers();
        try {
            AppDriver.putPhoto("DCIM/Camera", "a.jpg", 20000);
            AppDriver.pairAndChoose(host, true);
            byte[] photo = AppDriver.putPhoto("Pictures/Trip", "b.jpg", 25000);

            host.current().findViewById(R.id.imgMenuBtn).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof Setting, 10000));
            host.current().findViewById(R.id.layoutChoose).performClick();
            assertTrue(host.pumpUntil(() -> host.current() instanceof ChooseAlbum, 10000));
            ChooseAlbum choose = (ChooseAlbum) host.current();
            GridView grid = choose.findViewById(R.id.gridChooseAlbum);
            assertTrue(host.pumpUntil(() -> grid.getAdapter() != null, 20000));
            for (int i = 0; i < choose.selectedAlbums.size(); i++) {
                if (choose.selectedAlbums.get(i).path.endsWith("Pictures/Trip")) {
                    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
                }
            }
            host.current().findViewById(R.id.imgbtnBind).performClick();

            // A newly added album closes Settings too, and its photo goes to the PC.
            assertTrue(host.pumpUntil(() -> host.current() instanceof PhotoShowPage, 10000));
            File copy = new File(new File(host.pc.backupDir, "Trip"), "b.jpg");
            assertTrue(host.pumpUntil(() -> copy.length() == photo.length, 40000));
            assertArrayEquals(photo, Files.readAllBytes(copy.toPath()));
        } finally {
            host.stopServers();
        }
    }
}
