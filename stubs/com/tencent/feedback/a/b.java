// Stand-in for the crash-report SDK's start call (renamed build): crash reports go nowhere here.
package com.tencent.feedback.a;

import android.content.Context;

public final class b {
    public static void a(Context context) {
    }
}
