/*
 * Checks for a newer app version on a background thread. When the manifest fetch succeeds, the
 * stored server version code is compared with the installed one, and if it is greater, the stored
 * info is saved again with the update flag set.
 */
package com.tencent.photocraft.services.process;

import android.os.Looper;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.msg.ServicesStatusStore;

final class VersionCheckThread extends Thread {
    @Override
    public void run() {
        Looper.prepare();
        if (ServiceCommandHandler.checkUpdate()) {
            int vCode = ServiceCommandHandler.getVersionCode(AndroidGlobal.serviceContext);
            int sVCode = ServicesStatusStore.getUpdateCode(AndroidGlobal.serviceContext);
            String apkname = ServicesStatusStore.getUpdateName(AndroidGlobal.serviceContext);
            String verName = ServicesStatusStore.getUpdateVer(AndroidGlobal.serviceContext);
            FileLogger.log("A2SProcess.java", "当前版本:" + vCode + ",服务器版本:" + sVCode);

            // For example, installed 12 and stored 13 sets the flag, while stored 12 leaves it
            // cleared by checkUpdate.
            if (sVCode > vCode) {
                ServicesStatusStore.saveUpdateInfo(AndroidGlobal.serviceContext, true, apkname, verName, sVCode);
            }
        }

    }
}
