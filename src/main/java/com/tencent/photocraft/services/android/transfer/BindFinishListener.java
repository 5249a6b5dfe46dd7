/*
 * Reply handler for BindFinishThread. It accepts only a packet of type 6005 whose packetId equals
 * the thread's taskId and whose parsed id equals the constant sent in the request. On such a reply
 * it records success on the thread and wakes the thread's wait loop through the shared lock.
 */
package com.tencent.photocraft.services.android.transfer;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.transfer3.MessageHandler;
import com.tencent.photocraft.services.codec.FinishAck;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.process.FileLogger;

class BindFinishListener extends MessageHandler {
    final BindFinishThread owner;

    BindFinishListener(BindFinishThread owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(short type, long packetId, PcPacket pc, byte[] content) {
        // packetId is compared with taskId because the request was sent with taskId as its seqId;
        // packets for other tasks or types are skipped.
        if (this.owner.taskId == packetId && type == (short) 6005) {
            FinishAck ack = null;
            FileLogger.log("BindFinishThread.java", "绑定finish收到回包");
            try {
                ack = FinishAck.parse(content);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            // A body that fails to parse leaves ack null and, like a wrong id, is ignored, so the
            // thread keeps waiting until its timeout.
            if (ack != null && ack.getId() == 239400021) {
                FileLogger.log("BindFinishThread.java", "绑定finish ok");
                // The result is recorded before finished is set, so run sees a complete result
                // when it checks finished; notify ends its one-second wait early.
                this.owner.markSuccess();
                this.owner.finished = true;
                synchronized (this.owner.lock) {
                    this.owner.lock.notify();
                }
            }
        }
    }
}
