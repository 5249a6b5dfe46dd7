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
        saveTransferStatus(context, 0, 1);
        saveTransferCounts(context, 0, 0, 0);
    }

    public static void saveTransferStatus(Context context, int transferStatus, int interfaceStatus) {
        TransferTool.saveTransferStatus(context, "ServicesStatus", transferStatus, interfaceStatus);
    }

    public static int getTransferStatus(Context context) {
        return TransferTool.getTransferStatus(context, "ServicesStatus");
    }

    public static int getTransferNumber(Context context) {
        return TransferTool.getTransferNumber(context, "ServicesStatus");
    }

    public static void saveTransferCounts(Context context, int number, int waits, int newCount) {
        TransferTool.saveTransferCounts(context,"ServicesStatus",number,waits,newCount);
    }

    public static long getLastTransferTime(Context context) {
        return TransferTool.getLastTransferTime(context,"ServicesStatus");
    }

    /**
     * After each successful file this is given System.currentTimeMillis(), so the value read back
     * is epoch milliseconds.
     */
    public static void saveLastTransferTime(Context context, long timestamp) {
        TransferTool.saveLastTransferTime(context, "ServicesStatus", timestamp);
    }

    public static boolean getUpdateFlag(Context context) {
        return TransferTool.getUpdateFlag(context,"ServicesStatus");
    }

    public static void setScanning(Context context, boolean isScanning) {
        TransferTool.setScanning(context, "ServicesStatus", isScanning);
    }

    public static String getUpdateName(Context context) {
        return TransferTool.getUpdateName(context, "ServicesStatus");
    }

    public static void saveUpdateInfo(Context context, boolean updateStatus, String updateName, String updateVer, int code) {
        TransferTool.saveUpdateInfo(context, "ServicesStatus", updateStatus, updateName, updateVer, code);
    }

    public static String getUpdateVer(Context context) {
        return TransferTool.getUpdateVer(context, "ServicesStatus");
    }

    public static int getUpdateCode(Context context) {
        return TransferTool.getUpdateCode(context, "ServicesStatus");
    }

    public static boolean isScanning(Context context) {
        return TransferTool.isScanning(context, "ServicesStatus");
    }
    public static int getWaitForBackupFileCount(Context context) {
        return TransferTool.getWaitForBackupFileCount(context, "ServicesStatus");
    }

    public static int getNewForBackupFileCount(Context context) {
        return TransferTool.getNewForBackupFileCount(context, "ServicesStatus");
    }
}
