package com.tencent.photocraft.services.android.msg;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumNodeCreator implements Parcelable.Creator {
    AlbumNodeCreator() {
    }

    /**
     * Reads name, then path, the order AlbumNode.writeToParcel writes them. Swapping either side
     * mixes up the two fields.
     */
    public AlbumNode createNode(Parcel in) {
        AlbumNode albumInfo = new AlbumNode();
        albumInfo.setName(in.readString());
        albumInfo.setPath(in.readString());
        return albumInfo;
    }

    public AlbumNode[] newNodeArray(int size) {
        return new AlbumNode[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createNode(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newNodeArray(size);
    }
}
