// Stand-in for a renamed build of an image loader: it hands each call on to Universal Image Loader 1.9.5.
package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** The display options builder. */
public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** showImageOnLoading */
    public f_2 a(int resId) {
        builder.showImageOnLoading(resId);
        return this;
    }

    /** showImageForEmptyUri */
    public f_2 b(int resId) {
        builder.showImageForEmptyUri(resId);
        return this;
    }

    /** showImageOnFail */
    public f_2 c(int resId) {
        builder.showImageOnFail(resId);
        return this;
    }

    /** resetViewBeforeLoading */
    public f_2 a(boolean on) {
        builder.resetViewBeforeLoading(on);
        return this;
    }

    /** cacheInMemory */
    public f_2 b(boolean on) {
        builder.cacheInMemory(on);
        return this;
    }

    /** cacheOnDisk */
    public f_2 c(boolean on) {
        builder.cacheOnDisk(on);
        return this;
    }

    /** considerExifParams */
    public f_2 d(boolean on) {
        builder.considerExifParams(on);
        return this;
    }

    /** bitmapConfig */
    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** imageScaleType */
    public f_2 a(com.b.a.b.a.e scaleType) {
        builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
        return this;
    }

    /** displayer */
    public f_2 a(com.b.a.b.c.b displayer) {
        builder.displayer(displayer);
        return this;
    }

    /** build */
    public d_2 a() {
        return new d_2(builder.build());
    }
}
