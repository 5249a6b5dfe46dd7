/*
 * Rebuilds an AlbumImagesStatus from a Parcel by reading the album id and path, then a count, then
 * that many label and index pairs. The read order must match the order the writing side used,
 * since a Parcel is read in sequence.
 */
package com.tencent.photocraft.client;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumImagesStatusCreator implements Parcelable.Creator{
		public AlbumImagesStatus readAlbumImagesStatus(Parcel source) {
			AlbumImagesStatus thisAlbum = new AlbumImagesStatus();			
			thisAlbum.albumId=source.readString();
			thisAlbum.albumPath=source.readString();
			// The count decides how many label and index pairs follow. A count of 0 leaves the
			// image list untouched.
			int imagesCount = source.readInt();
			for(int i=0;i<imagesCount;++i){
				ImageInfo thisImageInfo = new ImageInfo();
				// Within each pair the label is read before the index, matching the field order in
				// the stream.
				thisImageInfo.label=source.readString();
				thisImageInfo.index=source.readInt();		
				thisAlbum.images.add(thisImageInfo);
			}		
			return thisAlbum;
		}		
		@Override
		public AlbumImagesStatus createFromParcel(Parcel source) {
			return readAlbumImagesStatus(source);
		}
		@Override
		public AlbumImagesStatus [] newArray(int size) {
			return newAlbumImagesStatusArray(size);
		}
		public AlbumImagesStatus[] newAlbumImagesStatusArray(int size) {	
			return new AlbumImagesStatus[size];
		}
}
