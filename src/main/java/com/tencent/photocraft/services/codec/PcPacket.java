package com.tencent.photocraft.services.codec;

import com.tencent.photocraft.services.android.AndroidGlobal;

import java.nio.ByteBuffer;

/**
 * Packet with a full header; the body is encrypted when the header asks for it.
 */
public class PcPacket extends PacketBase {

    public static int sequenceCounter = 0;
    public PacketHeader head;

    public PcPacket() {
        this.head = new PacketHeader();
    }

    /**
     * @return -1 means not a valid packet, 0 means not enough bytes, otherwise
     * means length
     */
    public int peekLength(byte[] buffer, int idx, int limit) {
        int count = limit - idx;
        if (count < PacketHeader.headerSize()) {
            return 0;
        }
        if (!this.head.parse(buffer, idx)) {
            return -1;
        }
        if (this.head.sProtoSign != 30686) {
            return -1;
        }
        if (this.head.iLen < PacketHeader.headerSize()) {
            return -1;
        }

        if (this.head.iLen > count) {
            return 0;
        }

        return this.head.iLen;
    }

    public boolean matchHeader(byte[] buffer, int idx) {
        return this.head.parse(buffer, idx);
    }

    public byte[] encode(byte[] txtBody) {
        if (this.head.sEncryptingMode != 0) {
            try {
                txtBody = AndroidGlobal.cipher.encrypt(this.head.sEncryptingMode, txtBody);
            } catch (Exception ex) {
                ex.printStackTrace();
                // As PacketCipher does without a key: an empty body, never the plain one.
                txtBody = new byte[0];
            }
        }
        sequenceCounter++;
        this.head.iLen = PacketHeader.headerSize() + txtBody.length;
        this.head.iSeq = sequenceCounter;

        ByteBuffer outbytes = ByteBuffer.allocate(this.head.iLen);
        outbytes.put(this.head.toBytes());
        outbytes.put(txtBody);
        return outbytes.array();
    }

    @Override
    public String toString() {
        return this.head.toString();
    }

}
