package com.tencent.photocraft.services.android.msg;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlbumNodeJsonTest {
    @Test
    public void albumsParseBackFromTheirJson() {
        String json = AlbumNodeJson.toJson(Arrays.asList(new AlbumNode("\u6211\u7684\u76f8\u673a", "/sdcard/DCIM/Camera"),
                new AlbumNode("a \"b\"", "/sdcard/a,b")));
        AlbumNodeJson albums = new AlbumNodeJson();
        albums.parse(json);
        assertEquals(2, albums.size());
        assertEquals("\u6211\u7684\u76f8\u673a", albums.getNode(0).getName());
        assertEquals("/sdcard/DCIM/Camera", albums.getNode(0).getPath());
        assertEquals("a \"b\"", albums.getNode(1).getName());
        assertEquals("/sdcard/a,b", albums.getNode(1).getPath());
    }

    @Test
    public void emptyOrUnparseableInfoGivesNoAlbums() {
        AlbumNodeJson albums = new AlbumNodeJson();
        albums.addAlbum(new AlbumNode("old", "/old"));
        albums.parse("");
        assertEquals(0, albums.size());
        albums.parse("[{\"name\":");
        assertEquals(0, albums.size());
    }
}
