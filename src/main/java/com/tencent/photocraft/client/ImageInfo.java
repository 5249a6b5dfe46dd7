/*
 * Holds one image entry, filled by AlbumImagesStatusCreator in label-then-index order.
 */
package com.tencent.photocraft.client;

public class ImageInfo{	
	public int index;
	public String label;
}
