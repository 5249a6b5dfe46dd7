/*
 * Holds the display and selection data for one album row, with empty strings and zero counts as
 * defaults.
 */
package com.tencent.photocraft.client;

class AlbumItem {
	boolean isPreviouslySelected;
	String name = "";
	String path = "";
	String coverPath = "";
	boolean selected = false;
	int imageCount=0;
	int newImageCount=0;
	int sortOrder=0;

	public AlbumItem() {
	}
}
