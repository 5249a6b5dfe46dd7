package com.tencent.photocraft.services.android.msg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable name/path pair. AlbumNodeCreator reads the fields back in the same order
 * writeToParcel writes them.
 */
public class AlbumNode implements Parcelable {
    public static final Creator CREATOR = new AlbumNodeCreator();
    public String name;
    public String path;

    public AlbumNode() {
    }

    public AlbumNode(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name first, then path; this order must match AlbumNodeCreator.createNode.
        dest.writeString(this.name);
        dest.writeString(this.path);
    }
}
