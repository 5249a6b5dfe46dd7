// Stand-in for a renamed build of an image loader: it hands each call on to Universal Image Loader 1.9.5.
package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The loader's configuration. */
public class h {
    final ImageLoaderConfiguration configuration;

    h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}
