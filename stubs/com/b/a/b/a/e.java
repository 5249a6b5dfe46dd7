// Stand-in for a renamed build of an image loader: it hands each call on to Universal Image Loader 1.9.5.
package com.b.a.b.a;

/** How a decoded image is scaled. */
public enum e {
    EXACTLY
}
