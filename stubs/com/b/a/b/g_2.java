// Stand-in for a renamed build of an image loader: it hands each call on to Universal Image Loader 1.9.5.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** The image loader. */
public class g_2 {
    private static final g_2 instance = new g_2();

    /** getInstance */
    public static g_2 a() {
        return instance;
    }

    /** init */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** displayImage with a loading and a progress listener */
    public void a(String uri, ImageView view, d_2 options, com.b.a.b.f.c listener, com.b.a.b.f.b progress) {
        ImageLoader.getInstance().displayImage(uri, view, options.options, listener.listener, progress == null ? null : progress::a);
    }

    /** cancelDisplayTask */
    public void a(ImageView view) {
        ImageLoader.getInstance().cancelDisplayTask(view);
    }

    /** clearMemoryCache */
    public void a_3() {
        ImageLoader.getInstance().clearMemoryCache();
    }
}
