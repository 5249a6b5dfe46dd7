// Stand-in for a renamed build of an image loader: it hands each call on to Universal Image Loader 1.9.5.
package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/** Names cached files by the MD5 of their URI. */
public class c extends Md5FileNameGenerator {
}
