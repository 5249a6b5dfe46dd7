/*
 * Receives a broadcast of any action and starts TransferService with MsgId 90001 and no other
 * extras. It then writes the incoming action to the file log.
 */
package com.tencent.photocraft.services;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.tencent.photocraft.services.process.FileLogger;

public class CameraReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early on a null intent, before its action is read for the log.
        if (null == intent) return;

        Intent broadIntent = new Intent(context, TransferService.class);
        broadIntent.setAction("com.tencent.photocraft.MSG");
        broadIntent.putExtra("MsgId", 90001);
        context.startService(broadIntent);
        FileLogger.logInfo("SvrReceiver","收到照相机广播,通过系统启动services action="+intent.getAction());
    }
}
