/*
 * Static holder for the stored album list; it stays null until setAlbums is called.
 */
package com.tencent.photocraft.client;

import java.util.ArrayList;

class AlbumStore {
	public static ArrayList albums;

	public static ArrayList getAlbums() {
		return albums;
	}

	public static void setAlbums(ArrayList albums) {
		AlbumStore.albums = albums;
	}
}
