package com.tencent.photocraft.services.android.transfer;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.MessageHandler;
import com.tencent.photocraft.services.android.socket.P2PDirectSocket;
import com.tencent.photocraft.services.android.socket.ProxySocket;
import com.tencent.photocraft.services.codec.CompositePacket;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.codec.TaskDoneRequest;
import com.tencent.photocraft.services.codec.TaskDoneRequestBuilder;
import com.tencent.photocraft.services.process.FileLogger;

/**
 * Base thread for phone-to-PC exchanges over one of the two shared clients. attachChannel picks
 * directClient if it has ever connected and otherwise proxyClient, and registers the subclass's
 * packetListener on that client. sendData writes to whichever client was attached, and
 * detachChannel removes the listener again. Subclasses follow that order: attach, send, wait for
 * replies, then detach. sendTaskDone is static and needs no thread, but it chooses a client by the
 * same rule.
 */
public class C2CThread extends Thread {
    protected P2PDirectSocket directChannel = null;
    /**
     * Set by subclasses before registerType and attachChannel; it is the handler added to and
     * later removed from the shared client.
     */
    MessageHandler packetListener = null;
    protected ProxySocket relayChannel = null;
    int taskId = 0;
    long idPc = 0;
    long idPhone = 0;
    /**
     * 1 after attaching the direct client, 2 after attaching the proxy client, 0 while none is
     * attached.
     */
    int channelType = 0;
    /**
     * Subclasses use this to choose the framing: true sends bare PcPacket bytes, false wraps them
     * in CompositePacket.
     */
    protected boolean isDirect = false;

    C2CThread(int taskId, long idPc, long idPhone) {
        this.taskId = taskId;
        this.idPc = idPc;
        this.idPhone = idPhone;
    }

    // Sends the task summary over the direct channel if available, otherwise over the relay channel.
    public static int sendTaskDone(int seqId, long idPc, long idPhone) {
        FileLogger.log("C2CThread.java", "发送任务完成包fileTotal=" + AndroidGlobal.totalFileCount + ",fileOk=" + AndroidGlobal.sentFileCount + ",fileFailed=" + AndroidGlobal.failedFileCount);
        byte[] buffer;
        PcPacket pc = new PcPacket();
        pc.head.fill(idPc, idPhone, (short) 6012, seqId, (short) 0, (short) 2);
        CompositePacket comp = new CompositePacket(pc);
        comp.c2sHead.fill((short) 3001, (short) 0);
        TaskDoneRequestBuilder builder = TaskDoneRequest.create();
        builder.setId(239400021);
        builder.setFileTotal(AndroidGlobal.totalFileCount);
        builder.setFileOk(AndroidGlobal.sentFileCount);
        builder.setFileFailed(AndroidGlobal.failedFileCount);
        builder.setPhotoTotal(AndroidGlobal.totalPhotoCount);
        builder.setPhotoOk(AndroidGlobal.sentPhotoCount);
        builder.setVideoTotal(AndroidGlobal.totalVideoCount);
        builder.setVideoOk(AndroidGlobal.sentVideoCount);
        builder.setWaitForBackupFileCount(AndroidGlobal.waitForBackupFileCount);
        builder.setReserved(0);
        TaskDoneRequest info = builder.build();
        // Both encodings can be built from the same request; directLock is released before
        // proxyLock is taken, so the two locks are never held together.
        synchronized (AndroidGlobal.directLock) {
            if (AndroidGlobal.directClient != null && AndroidGlobal.directClient.wasEverConnected()) {
                buffer = pc.encode(info.toBytes());
                return AndroidGlobal.directClient.write(buffer);
            }
        }
        int ret;
        synchronized (AndroidGlobal.proxyLock) {
            // -99 means neither client was usable, the same code sendData returns when no channel
            // is attached.
            if (AndroidGlobal.proxyClient == null || !AndroidGlobal.proxyClient.wasEverConnected()) {
                ret = -99;
            } else {
                buffer = comp.encode(info.toBytes());
                ret = AndroidGlobal.proxyClient.write(buffer);
            }
        }
        return ret;
    }

    /**
     * Prefers the direct channel and returns -99 without writing when neither is attached; any
     * other value is the client's own write result.
     */
    protected int sendData(byte[] buf) {
        if (this.directChannel != null) {
            return this.directChannel.write(buf);
        }
        if (this.relayChannel != null) {
            return this.relayChannel.write(buf);
        }
        return -99;
    }

    protected void registerType(short type) {
        if (this.packetListener != null) {
            this.packetListener.registerCode(type);
        }
    }

    /**
     * Attaches at most once: after either field is set the outer check skips everything, so the
     * repeated calls from the subclasses' wait loops do nothing. A client that never connected is
     * skipped and both fields stay null, so the next call tries again. onlyDirect prevents falling
     * back to proxyClient.
     */
    protected void attachChannel(boolean onlyDirect) {
        if (this.directChannel == null && this.relayChannel == null) {
            if (this.directChannel == null) {
                synchronized (AndroidGlobal.directLock) {
                    if (AndroidGlobal.directClient != null && AndroidGlobal.directClient.wasEverConnected()) {
                        this.directChannel = AndroidGlobal.directClient;
                        if (this.directChannel != null) {
                            this.directChannel.handlers.addHandler(this.packetListener);
                            this.channelType = 1;
                        }
                    }
                }
            }
            if (this.directChannel != null) {
                this.isDirect = true;
            } else if (!onlyDirect) {
                if (this.relayChannel == null) {
                    synchronized (AndroidGlobal.proxyLock) {
                        if (AndroidGlobal.proxyClient != null && AndroidGlobal.proxyClient.wasEverConnected()) {
                            this.relayChannel = AndroidGlobal.proxyClient;
                            if (this.relayChannel != null) {
                                this.relayChannel.dispatcher.addHandler(this.packetListener);
                                this.channelType = 2;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports only whether a channel reference is held, not whether that client is still
     * connected.
     */
    boolean isConnected() {
        if (this.directChannel != null) {
            return true;
        }
        if (this.relayChannel != null) {
            return true;
        }
        return false;
    }

    /**
     * Removes packetListener from whichever client attachChannel registered it on; the fields stay
     * set, so a later attachChannel call does nothing.
     */
    protected void detachChannel() {
        if (this.directChannel != null) {
            this.directChannel.handlers.removeHandler(this.packetListener);
        }
        if (this.relayChannel != null) {
            this.relayChannel.dispatcher.removeHandler(this.packetListener);
        }
    }
}
