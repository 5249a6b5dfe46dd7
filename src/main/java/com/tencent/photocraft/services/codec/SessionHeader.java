/*
 * Carries a session id and a sequence number, packs them as two longs in that order, and encrypts
 * the packed bytes using a PacketCipher keyed with AndroidGlobal.phoneKey. setIds must run before
 * encrypt, otherwise both values go out as 0.
 */
package com.tencent.photocraft.services.codec;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.media.PacketCipher;

import java.nio.ByteBuffer;

public class SessionHeader {
    protected long sessionId;
    protected long sequence;
    

    public SessionHeader() {
    }

    /**
     * Two longs of Long.BYTES (8) each, so 16 bytes.
     */
    public static int headerSize() {
        return Long.BYTES*2;
    }

    private byte[] serialize() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(SessionHeader.headerSize());
        byteBuffer.put(ByteCodec.writeLong(this.sessionId));
        byteBuffer.put(ByteCodec.writeLong(this.sequence));
        return byteBuffer.array();
    }

    public void setIds(long sid, long seq) {
        this.sessionId = sid;
        this.sequence = seq;
    }

    /**
     * Serializes the ids and encrypts them with the phone key.
     * @return the encrypted bytes, or an empty array when encryption fails
     */
    public byte[] encrypt() {
        byte[] ret = new byte[0];
        byte[] plain = serialize();
        // A fresh cipher per call picks up AndroidGlobal.phoneKey as it stands at the moment of
        // the call.
        PacketCipher cipher = new PacketCipher();
        cipher.setKey(AndroidGlobal.phoneKey);
        try {
            ret = cipher.encrypt((short)2, plain);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    
}
