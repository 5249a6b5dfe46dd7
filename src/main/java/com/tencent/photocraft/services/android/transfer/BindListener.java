/*
 * Reply handler for BindThread covering its two steps. A bind reply (6003) with the expected id
 * supplies the new key and PC name, sets that key on the shared cipher and sends the await request
 * with a wait time of 30. An await reply (6004) with the expected id marks the bind as successful.
 * Either way the thread ends by setting finished and notifying lock, but in the bind-reply step
 * this happens only when the await send fails.
 */
package com.tencent.photocraft.services.android.transfer;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.MessageHandler;
import com.tencent.photocraft.services.codec.AwaitAck;
import com.tencent.photocraft.services.codec.BindAck;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.process.FileLogger;

class BindListener extends MessageHandler {
    final BindThread owner;

    BindListener(BindThread owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(short type, long packetId, PcPacket pc, byte[] content) {
        BindAck ack = null;
        AwaitAck ack2 = null;
        // Both requests were sent with taskId as their seqId, so matching packetId keeps only this
        // thread's replies.
        if (this.owner.taskId == packetId) {
            if (type == (short) 6003) {
                FileLogger.log("BindThread.java", "绑定收到回包");
                try {
                    ack = BindAck.parse(content);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                // A body that fails to parse or carries another id is ignored, and the thread runs
                // on to its timeout.
                if (ack != null && ack.getId() == 239400021) {
                    this.owner.newKey = ack.getNewKey();
                    this.owner.pcName = ack.getPcName();
                    FileLogger.log("BindThread.java", "收到绑定加密Key:xxxx");
                    // The key is set before the await request is sent, so it is already in place
                    // when that request goes out.
                    AndroidGlobal.cipher.setKey(this.owner.newKey);
                    int ret = this.owner.sendBindAwaitPacket(this.owner.taskId, this.owner.idPc, this.owner.idPhone, 30);
                    // After a successful send nothing more happens here; finished stays false
                    // until the await reply arrives.
                    if (ret != 1) {
                        FileLogger.log("BindThread.java", "绑定await 发送信息失败");
                        this.owner.markFailed(-1004);
                        this.owner.finished = true;
                        synchronized (this.owner.lock) {
                            this.owner.lock.notify();
                        }
                    }
                }
            } else if (type == (short) 6004) {
                FileLogger.log("BindThread.java", "绑定await 收到回包");
                try {
                    ack2 = AwaitAck.parse(content);
                } catch (InvalidProtocolBufferException e2) {
                    e2.printStackTrace();
                }
                if (ack2 != null && ack2.getId() == 239400021) {
                    FileLogger.log("BindThread.java", "绑定等待时间:" + ack2.getWaitTime());
                    FileLogger.log("BindThread.java", "第一步绑定成功,等待用户选相册确认");
                    // Success is recorded before finished is set, so run reports success as soon
                    // as it sees the flag.
                    this.owner.markSuccess();
                    this.owner.finished = true;
                    synchronized (this.owner.lock) {
                        this.owner.lock.notify();
                    }
                }
            }
        }
    }
}
