/*
 * Thread that sends one finish request, carrying isBind as its success flag, once a channel is
 * attached. It then polls once a second until one of three things happens: BindFinishListener
 * reports the reply, the PC is reported offline, or about 15 seconds pass. The thread and its
 * listener share lock, finished and the result fields. Afterwards it detaches from the channel and
 * calls onLinkStatus on success or onLinkStatusCode with the error code. bindFinishThreadCount
 * stays raised while run executes, which keeps C2SHeartbeatTask from closing proxyClient.
 */
package com.tencent.photocraft.services.android.transfer;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.LinkEvents;
import com.tencent.photocraft.services.codec.CompositePacket;
import com.tencent.photocraft.services.codec.FinishRequest;
import com.tencent.photocraft.services.codec.FinishRequestBuilder;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.process.FileLogger;

public class BindFinishThread extends C2CThread {
    LinkEvents listener = null;
    Object lock = new Object();
    boolean isBind = false;
    boolean finished = false;
    /**
     * True only after markSuccess; run uses it to choose which listener callback to make.
     */
    boolean useLastResult = false;
    int resultCode = 0;

    /**
     * isBind is sent as the success flag of the finish request.
     */
    public BindFinishThread(int taskId, long idPc, long idPhone, boolean isBind, LinkEvents listener) {
        super(taskId, idPc, idPhone);
        this.listener = listener;
        this.isBind = isBind;
        // The listener must be assigned before registerType, which does nothing while
        // packetListener is null.
        this.packetListener = new BindFinishListener(this);
        registerType((short) 6005);
    }

    private int sendFinishPacket(int seqId, long idPc, long idPhone, boolean success) {
        PcPacket pc = new PcPacket();
        pc.head.fill(idPc, idPhone, (short) 6005, seqId, (short) 0, (short) 2);
        CompositePacket comp = new CompositePacket(pc);
        comp.c2sHead.fill((short) 3001, (short) 0);
        FinishRequestBuilder builder = FinishRequest.create();
        builder.setId(239400021);
        builder.setSuccess(success);
        FinishRequest info = builder.build();
        byte[] buffer;
        int ret;
        // The direct channel gets the bare PcPacket encoding, while the relay channel gets the
        // packet wrapped with the extra c2s head.
        if (this.isDirect) {
            buffer = pc.encode(info.toBytes());
            ret = sendData(buffer);
            FileLogger.log("BindFinishThread.java", "直连通道 发送 绑定finish");
            return ret;
        }
        buffer = comp.encode(info.toBytes());
        ret = sendData(buffer);
        FileLogger.log("BindFinishThread.java", "中转通道 发送 绑定finish");
        return ret;
    }

    void markSuccess() {
        this.useLastResult = true;
        this.resultCode = 0;
    }

    void markFailed(int error) {
        this.useLastResult = false;
        this.resultCode = error;
    }

    @Override
    public void run() {
        boolean firstAttach = true;
        AndroidGlobal.bindFinishThreadCount++;
        long waitStart = System.currentTimeMillis();
        while (true) {
            attachChannel(false);
            // attachChannel is retried on each pass until a channel is found, and firstAttach lets
            // the request go out only on the first pass that has one; if no channel ever appears
            // the loop ends by timeout.
            if (isConnected() && firstAttach) {
                int ret = sendFinishPacket(this.taskId, this.idPc, this.idPhone, this.isBind);
                // Any result other than 1 counts as a failed send and ends the thread with -1004.
                if (ret != 1) {
                    FileLogger.log("BindFinishThread.java", "绑定finish 发送信息失败");
                    markFailed(-1004);
                    break;
                }
                firstAttach = false;
            }
            // Offline is acted on only once the global isConnected flag is set; before that the
            // loop keeps waiting.
            if (AndroidGlobal.isConnected && !AndroidGlobal.isPcOnline) {
                FileLogger.log("BindFinishThread.java", "绑定finish 电脑不在线,不可以绑定");
                markFailed(-1003);
                break;
            }
            try {
                synchronized (this.lock) {
                    // Waits at most one second; the listener's notify wakes it early, and an
                    // interrupt is treated as just another wake-up.
                    this.lock.wait(1000);
                }
            } catch (InterruptedException e) {
            }
            if (this.finished) {
                break;
            }
            long diff = (System.currentTimeMillis() - waitStart) / 1000;
            // diff is whole seconds, so the timeout fires once 16,000 ms have passed; 15,999 ms
            // gives 15 and the loop keeps waiting.
            if (diff > 15) {
                FileLogger.log("BindFinishThread.java", "绑定finish 绑定超时");
                markFailed(-1002);
                break;
            }
        }
        // Runs on every exit path, undoing the handler registration that attachChannel made on the
        // shared client.
        detachChannel();
        if (this.useLastResult) {
            this.listener.onLinkStatus(this.taskId, this.idPc, this.idPhone);
        } else {
            this.listener.onLinkStatusCode(this.taskId, this.idPc, this.idPhone, this.resultCode);
        }
        AndroidGlobal.bindFinishThreadCount--;
    }
}
