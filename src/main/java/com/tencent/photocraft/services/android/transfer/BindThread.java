/*
 * Thread that performs a two-step bind with the PC. Once a channel is attached it sends the bind
 * request, and BindListener turns the reply into an await request and marks success on the await
 * reply. run polls once a second until finished is set, the PC is reported offline, or about 25
 * seconds pass, then detaches. On success it calls onTransferDetail with tmpKey, newKey and
 * pcName; otherwise it calls onTransferStatus with the error code and pcName. bindThreadCount
 * stays raised meanwhile, which keeps C2SHeartbeatTask from closing proxyClient.
 */
package com.tencent.photocraft.services.android.transfer;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.TransferEvents;
import com.tencent.photocraft.services.codec.AwaitRequest;
import com.tencent.photocraft.services.codec.AwaitRequestBuilder;
import com.tencent.photocraft.services.codec.BindRequest;
import com.tencent.photocraft.services.codec.BindRequestBuilder;
import com.tencent.photocraft.services.codec.CompositePacket;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.process.FileLogger;

public class BindThread extends C2CThread {
    /**
     * Not used by the exchange itself; it is passed back unchanged in the success callback.
     */
    String tmpKey = "";
    String pcName = "";
    /**
     * finished, lock, success and resultCode are shared with BindListener, which sets them when a
     * reply arrives and then notifies lock.
     */
    boolean finished = false;
    Object lock = new Object();
    /**
     * Stays empty until a bind reply with the expected id arrives.
     */
    String newKey = "";
    TransferEvents listener = null;
    boolean success = false;
    int resultCode = 0;

    public BindThread(int taskId, long idPc, long idPhone, String tmpKey, TransferEvents listener) {
        super(taskId, idPc, idPhone);
        this.listener = listener;
        this.tmpKey = tmpKey;
        // The listener must exist before the two reply types are registered, because registerType
        // skips a null listener.
        this.packetListener = new BindListener(this);
        registerType((short) 6003);
        registerType((short) 6004);
    }

    /**
     * Called by BindListener after the bind reply; timeout becomes the request's wait time, and
     * the return value is sendData's result, where callers treat only 1 as sent.
     */
    final int sendBindAwaitPacket(int seqId, long idPc, long idPhone, int timeout) {
        PcPacket pc = new PcPacket();
        pc.head.fill(idPc, idPhone, (short) 6004, seqId, (short) 0, (short) 2);
        CompositePacket comp = new CompositePacket(pc);
        comp.c2sHead.fill((short) 3001, (short) 0);
        AwaitRequestBuilder builder = AwaitRequest.create();
        builder.setId(239400021);
        builder.setWaitTime(timeout);
        AwaitRequest info = builder.build();
        byte[] buffer;
        int ret;
        // Direct sends bare PcPacket bytes, while the relay wraps them in the CompositePacket with
        // its c2s head.
        if (this.isDirect) {
            buffer = pc.encode(info.toBytes());
            ret = sendData(buffer);
            FileLogger.log("BindThread.java", "直连通道 发送 绑定await");
            return ret;
        }
        buffer = comp.encode(info.toBytes());
        ret = sendData(buffer);
        FileLogger.log("BindThread.java", "中转通道 发送 绑定await");
        return ret;
    }

    private int sendBindPacket(int seqId, long idPc, long idPhone) {
        PcPacket pc = new PcPacket();
        pc.head.fill(idPc, idPhone, (short) 6003, seqId, (short) 0, (short) 3);
        CompositePacket comp = new CompositePacket(pc);
        comp.c2sHead.fill((short) 3001, (short) 0);
        BindRequestBuilder builder = BindRequest.create();
        builder.setId(239400021);
        builder.setPhoneSoftVersion(AndroidGlobal.softVersion);
        builder.setPhoneSysVersion(AndroidGlobal.sysVersion);
        builder.setPhoneInfo(AndroidGlobal.getPhoneInfo());
        builder.setQimei(AndroidGlobal.qimei);
        builder.setPhoneName(AndroidGlobal.phoneName);
        BindRequest info = builder.build();
        byte[] buffer;
        int ret;
        if (this.isDirect) {
            buffer = pc.encode(info.toBytes());
            ret = sendData(buffer);
            FileLogger.log("BindThread.java", "直连通道 发送 绑定");
            return ret;
        }
        buffer = comp.encode(info.toBytes());
        ret = sendData(buffer);
        FileLogger.log("BindThread.java", "中转通道 发送 绑定");
        return ret;
    }

    void markSuccess() {
        this.success = true;
        this.resultCode = 0;
    }

    void markFailed(int error) {
        this.success = false;
        this.resultCode = error;
    }

    @Override
    public void run() {
        boolean firstAttach = true;
        AndroidGlobal.bindThreadCount++;
        long waitStart = System.currentTimeMillis();
        while (true) {
            attachChannel(false);
            // The bind request goes out once, on the first pass that finds a channel; without a
            // channel the loop just waits for the timeout.
            if (isConnected() && firstAttach) {
                int ret = sendBindPacket(this.taskId, this.idPc, this.idPhone);
                if (ret != 1) {
                    FileLogger.log("BindThread.java", "发送绑定信息失败");
                    markFailed(-1004);
                    break;
                }
                firstAttach = false;
            }
            // Offline ends the bind with -1003 only once the global isConnected flag is set.
            if (AndroidGlobal.isConnected && !AndroidGlobal.isPcOnline) {
                FileLogger.log("BindThread.java", "电脑不在线,不可以绑定");
                markFailed(-1003);
                break;
            }
            try {
                synchronized (this.lock) {
                    this.lock.wait(1000);
                }
            } catch (InterruptedException e) {
            }
            if (this.finished) {
                break;
            }
            // One window covers both replies; diff > 25 fires at 26,000 ms, e.g. 25,999 ms gives
            // 25 and keeps waiting.
            long diff = (System.currentTimeMillis() - waitStart) / 1000;
            if (diff > 25) {
                FileLogger.log("BindThread.java", "绑定超时");
                markFailed(-1002);
                break;
            }
        }
        detachChannel();
        // newKey and pcName come from the bind reply. On failure pcName is "" or the value
        // from a bind reply whose await step failed.
        if (this.success) {
            this.listener.onTransferDetail(this.taskId, this.idPc, this.idPhone, this.tmpKey, this.newKey, this.pcName);
        } else {
            this.listener.onTransferStatus(this.taskId, this.idPc, this.idPhone, this.resultCode, this.pcName);
        }
        AndroidGlobal.bindThreadCount--;
    }
}
