// Stand-in for the analytics SDK's user-action reporter (renamed build). It keeps the events it is
// given in memory, answers a device id, and its flush calls the registered upload listener back at once.
package com.tencent.a.f;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class a {
    public static final List<String> events = new ArrayList<String>();
    private static com.tencent.a.g.a listener;
    private static Context context;

    /** setLogAble */
    public static void a(boolean log, boolean detail) {
    }

    /** initUserAction */
    public static void a(Context ctx, boolean autoUpload, long delay, com.tencent.a.g.a uploadListener) {
        context = ctx;
        listener = uploadListener;
    }

    /** onUserAction: records the event. */
    public static synchronized boolean a(String name, boolean success, long duration, long size, Map params, boolean realtime) {
        events.add(name + " " + success + " " + (params == null ? "{}" : params.toString()));
        return true;
    }

    /** flush: hands the kept events on and tells the listener the upload has ended. */
    public static void a_3() {
        int count;
        synchronized (a.class) {
            count = events.size();
        }
        if (listener != null) {
            listener.a(0, count, 0, 0, true, "");
        }
    }

    /** The device id (QIMEI). */
    public static String c() {
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
