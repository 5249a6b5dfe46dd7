// Stand-in for the device-id SDK's provider: it keeps the user id it is given.
package com.tencent.common.device;

public final class QimeiProvider {
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
