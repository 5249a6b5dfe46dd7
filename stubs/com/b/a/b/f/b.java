// Stand-in for a renamed build of an image loader: it hands each call on to Universal Image Loader 1.9.5.
package com.b.a.b.f;

import android.view.View;

/** Told how much of an image has been read. */
public interface b {
    void a(String imageUri, View view, int current, int total);
}
