/*
 * Static helpers for the album screens. They read and write string settings in the private
 * "album_setting" preferences file, make a directory path end in a slash, and classify file names
 * by their extension.
 */
package com.tencent.photocraft.client;

import android.content.Context;
import android.content.SharedPreferences;

public class AlbumUtils {
    /**
     * Returns "" when the key has never been stored; mode 0 is Context.MODE_PRIVATE.
     */
    public static String getSetting(Context context, String key) {
        return context.getSharedPreferences("album_setting", 0)
                .getString(key, "");
    }

    /**
     * Appends "/" only when the path is non-empty and lacks one: "a/b" becomes "a/b/", while
     * "a/b/" and "" come back unchanged. A null path throws NullPointerException at path.length().
     */
    public static String addTrailingSlash(String path) {
        if ((path.length() > 0)
                && (path.charAt(path.length() - 1) != '/')) {
            path = new String(path) + "/";
        }
        return path;
    }

    public static void putSetting(Context context, String key,
                                  String value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("album_setting", 0).edit();
        editor.putString(key, value);
        // commit() writes to storage synchronously before returning, so the value is persisted
        // once this method ends.
        editor.commit();
    }

    /**
     * Case-insensitive suffix match. The list includes every extension isVideoFile accepts, so
     * "CLIP.MP4" is true here as well as there.
     */
    public static boolean isImageFile(String fileName) {
        String str = fileName.toLowerCase();
        return (str.endsWith(".jpg"))
                || (str.endsWith(".bmp"))
                || (str.endsWith(".jpeg"))
                || (str.endsWith(".png"))
                || (str.endsWith(".gif"))
                || (str.endsWith(".avi"))
                || (str.endsWith(".rmvb"))
                || (str.endsWith(".rm"))
                || (str.endsWith(".asf"))
                || (str.endsWith(".divx"))
                || (str.endsWith(".mpg"))
                || (str.endsWith(".mpeg"))
                || (str.endsWith(".mpe"))
                || (str.endsWith(".wmv"))
                || (str.endsWith(".mp4"))
                || (str.endsWith(".mkv")) || (str.endsWith(".vob"));
    }

    public static boolean isVideoFile(String fileName) {
        String str = fileName.toLowerCase();
        return (str.endsWith(".avi"))
                || (str.endsWith(".rmvb"))
                || (str.endsWith(".rm"))
                || (str.endsWith(".asf"))
                || (str.endsWith(".divx"))
                || (str.endsWith(".mpg"))
                || (str.endsWith(".mpeg"))
                || (str.endsWith(".mpe"))
                || (str.endsWith(".wmv"))
                || (str.endsWith(".mp4"))
                || (str.endsWith(".mkv")) || (str.endsWith(".vob"));
    }

    public static boolean isLoaded = false;
}
