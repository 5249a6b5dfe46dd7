/*
 * Frames a body as a short outer header, then a full PcPacket header, then the body. matchHeader
 * parses both headers back to back. encode may first encrypt the body using the inner header's
 * mode. It then takes the next value of the sequence counter it shares with PcPacket.encode, and
 * sets both length fields before either header is serialized.
 */
package com.tencent.photocraft.services.codec;

import com.tencent.photocraft.services.android.AndroidGlobal;

import java.nio.ByteBuffer;

/**
 * Packet made of a short outer header wrapped around a full PC packet.
 */
public class CompositePacket extends PacketBase {

    public ShortHeader c2sHead = new ShortHeader();
    public PcPacket c2cPacket;

    public CompositePacket(PcPacket pcPacket) {
        this.c2cPacket = pcPacket;
    }

    public boolean matchHeader(byte[] buffer, int idx) {
        if (!this.c2sHead.parse(buffer, idx)) {
            return false;
        }
        return this.c2cPacket.matchHeader(buffer, idx + ShortHeader.headerSize());
    }

    public byte[] encode(byte[] c2cBody) {
        if (this.c2cPacket.head.sEncryptingMode != 0) {
            try {
                c2cBody = AndroidGlobal.cipher.encrypt(this.c2cPacket.head.sEncryptingMode, c2cBody);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        PcPacket.sequenceCounter++;

        this.c2cPacket.head.iLen = PacketHeader.headerSize() + c2cBody.length;
        this.c2cPacket.head.iSeq = PcPacket.sequenceCounter;

        // The outer length counts itself, the inner header and the body, so it is exactly
        // ShortHeader.headerSize() larger than the inner length.
        c2sHead.iLen = ShortHeader.headerSize() + this.c2cPacket.head.iLen;

        ByteBuffer outbytes = ByteBuffer.allocate(c2sHead.iLen);
        outbytes.put(c2sHead.toBytes());
        outbytes.put(this.c2cPacket.head.toBytes());
        outbytes.put(c2cBody);
        return outbytes.array();
    }

    @Override
    public String toString() {
        return "c2s_head{" + c2sHead.toString() + "},c2c_head{" + c2cPacket.toString() + "}";
    }

}
