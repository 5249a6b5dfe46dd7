/*
 * Confirms an unbind by sending TransferService message 10010, with aboutComputer.state as
 * Requestorder, and then reporting the unbind.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.TransferService;

class UnbindConfirmListener implements View.OnClickListener {
    final AboutComputer aboutComputer;
    
    UnbindConfirmListener(AboutComputer aboutComputer) {
        this.aboutComputer = aboutComputer;
    }
    
    @Override
    public void onClick(View v) {
        // 通知传输模块
        Intent serviceIntent = new Intent(aboutComputer, TransferService.class);
        serviceIntent.setAction("com.tencent.photocraft.MSG");
        serviceIntent.putExtra("MsgId", 10010);
        serviceIntent.putExtra("Requestorder", aboutComputer.state);
        // startService only queues the request, so the unbind report below is sent without waiting
        // for the service to act on it.
        aboutComputer.startService(serviceIntent);
        
        // 上报解绑
        StatReporter.getInstance().reportUnbind(true);
    }
}
