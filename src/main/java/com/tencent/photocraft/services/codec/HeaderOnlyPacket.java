/*
 * Frames a body behind a ShortHeader alone, and checks incoming bytes for one such frame.
 * peekLength and matchHeader parse into the shared head field, so head holds whatever was parsed
 * last.
 */
package com.tencent.photocraft.services.codec;

import java.nio.ByteBuffer;

public class HeaderOnlyPacket extends PacketBase {

    public ShortHeader head;

    public HeaderOnlyPacket() {
        this.head = new ShortHeader();
    }

    /**
     * Returns 0 while fewer bytes than a header, or than the stated iLen, are available, so the
     * caller can wait for more data. Returns -1 for a header that fails to parse, carries another
     * sign, or claims less than its own size, and the frame length otherwise.
     */
    public int peekLength(byte[] buffer, int idx, int limit) {
        int count = limit - idx;
        if (count < ShortHeader.headerSize()) {
            return 0;
        }
        if (!this.head.parse(buffer, idx)) {
            return -1;
        }
        if (this.head.sProtoSign != 26590) {
            return -1;
        }
        if (this.head.iLen < ShortHeader.headerSize()) {
            return -1;
        }
        if(this.head.iLen> count){
            return 0;
        }
        return this.head.iLen;
    }

    public boolean matchHeader(byte[] buffer, int idx) {
        return this.head.parse(buffer, idx);
    }

    public byte[] encode(byte[] body) {
        this.head.iLen = ShortHeader.headerSize() + body.length;

        ByteBuffer outbytes = ByteBuffer.allocate(this.head.iLen);
        outbytes.put(this.head.toBytes());
        outbytes.put(body);
        return outbytes.array();
    }

    @Override
    public String toString() {
        return this.head.toString();
    }

}
