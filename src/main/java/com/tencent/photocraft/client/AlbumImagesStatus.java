package com.tencent.photocraft.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AlbumImagesStatus implements Parcelable 
{
	public String albumId;
	public String albumPath;
	public ArrayList images = new ArrayList();
	static public final Parcelable.Creator CREATOR = new AlbumImagesStatusCreator();

	public int describeContents() {
		return 0;
	}

	/**
	 * Field order is albumId, albumPath, count, then label and index per image. The reader must
	 * use the same order. Every element of images must be an ImageInfo.
	 */
	public void writeToParcel(Parcel out, int flags) 
	{
		out.writeString(albumId);
		out.writeString(albumPath);
		out.writeInt(images.size());
		for(int i = 0; i < images.size(); i++)
		{
			out.writeString(((ImageInfo)images.get(i)).label);
			out.writeInt(((ImageInfo)images.get(i)).index);
		}
	}
}
