package com.tencent.photocraft.services.android.msg;

import android.content.Context;

import com.tencent.photocraft.services.process.TransferTool;

/**
 * Thin wrapper over TransferTool. Every value lives under the one "ServicesStatus" key, so
 * changing the key in one method cuts that value off from its other accessors.
 */
public class ServicesStatusStore {

    /**
     * A reset writes the pair (0, 1) and zeroes all three counts.
     */
    public static void resetStatus(Context context) {
        setStatusPair(context, 0, 1);
        setStatusTriple(context, 0, 0, 0);
    }

    public static void setStatusPair(Context context, int backed, int total) {
        TransferTool.saveTransferStatus(context, "ServicesStatus", backed, total);
    }

    public static int getStatusIndex(Context context) {
        return TransferTool.getTransferStatus(context, "ServicesStatus");
    }

    public static int getStatusInt(Context context) {
        return TransferTool.getTransferNumber(context, "ServicesStatus");
    }

    /**
     * Arguments pass to saveTransferCounts in the same order: total, success, remaining.
     */
    public static void setStatusTriple(Context context, int total, int success, int remaining) {
        TransferTool.saveTransferCounts(context,"ServicesStatus",total,success,remaining);
    }

    public static long getStatusLong(Context context) {
        return TransferTool.getLastTransferTime(context,"ServicesStatus");
    }

    /**
     * After each successful file this is given System.currentTimeMillis(), so the value read back
     * is epoch milliseconds.
     */
    public static void setStatusLong(Context context, long timestamp) {
        TransferTool.saveLastTransferTime(context, "ServicesStatus", timestamp);
    }

    public static boolean isStatusActive(Context context) {
        return TransferTool.getUpdateFlag(context,"ServicesStatus");
    }

    /**
     * Written through setScanning. isStatusEnabled reads through isScanning, while isStatusActive
     * goes through getUpdateFlag.
     */
    public static void setStatusFlag(Context context, boolean active) {
        TransferTool.setScanning(context, "ServicesStatus", active);
    }

    public static String getStatusString(Context context) {
        return TransferTool.getUpdateName(context, "ServicesStatus");
    }

    public static void setStatusDetail(Context context, boolean valid, String name, String version, int priority) {
        TransferTool.saveUpdateInfo(context, "ServicesStatus", valid, name, version, priority);
    }

    public static String getStatusText(Context context) {
        return TransferTool.getUpdateVer(context, "ServicesStatus");
    }

    public static int getStatusLevel(Context context) {
        return TransferTool.getUpdateCode(context, "ServicesStatus");
    }

    public static boolean isStatusEnabled(Context context) {
        return TransferTool.isScanning(context, "ServicesStatus");
    }
    public static int getStatusCode(Context context) {
        return TransferTool.getWaitForBackupFileCount(context, "ServicesStatus");
    }

    public static int getStatusValue(Context context) {
        return TransferTool.getNewForBackupFileCount(context, "ServicesStatus");
    }
}
