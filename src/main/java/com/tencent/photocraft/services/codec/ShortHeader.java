/*
 * Holds a compact 12-byte header with command, length and error code, and converts it to and from
 * bytes in the same way as PacketHeader but with its own sign value. fill sets the sign, command
 * and error code, toBytes writes the fields in order, and parse reads them back and accepts a
 * header by its sign alone.
 */
package com.tencent.photocraft.services.codec;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortHeader {
    protected short sProtoSign;
    protected short sCmd;
    protected int iLen;
    protected short sErrorCode;
    protected short sReserve;

    /**
     * iLen and sReserve are left untouched: they are zero on a new object, but on a reused one
     * they keep what an earlier parse stored, and toBytes writes them.
     */
    public void fill(short cmd, short errorCode)
    {
        sProtoSign = 0x67DE; // 26590
        sCmd = cmd;
        sErrorCode = errorCode;
    }
    public short getCommand() {
        return this.sCmd;
    }
    /**
     * 2+2+4+2+2 = 12 bytes, the size toBytes allocates and the minimum parse needs.
     */
    public static int headerSize()
    {
        int size = 0;
        size += 2; // sProtoSign
        size += 2; // sCmd
        size += 4; // iLen
        size += 2; // sErrorCode
        size += 2; // sReserve

        return size;
    }

    /**
     * With fewer than 12 bytes after offset it returns false without touching any field; otherwise
     * every field is overwritten, even when the sign check then fails.
     */
    public boolean parse(byte[] data, int offset)
    {
        boolean successful = false;
        if (data.length - offset >= headerSize()) {
            int pos = offset;
            sProtoSign = ByteCodec.readShort(data, pos, sProtoSign);
            pos += 2;
            sCmd = ByteCodec.readShort(data, pos, sCmd);
            pos += 2;
            iLen = ByteCodec.readInt(data, pos, iLen);
            pos += 4;
            sErrorCode = ByteCodec.readShort(data, pos, sErrorCode);
            pos += 2;
            sReserve = ByteCodec.readShort(data, pos, sReserve);
            // There is no encrypting-mode field here, so unlike PacketHeader.parse the sign alone
            // decides success.
            if (sProtoSign == 0x67DE) {
                successful = true;
            }
        }

        return successful;
    }

    public byte[] toBytes()
    {
        ByteBuffer buffer = ByteBuffer.allocate(headerSize());
        buffer.put(ByteCodec.writeShort(sProtoSign));
        buffer.put(ByteCodec.writeShort(sCmd));
        buffer.put(ByteCodec.writeInt(iLen));
        buffer.put(ByteCodec.writeShort(sErrorCode));
        buffer.put(ByteCodec.writeShort(sReserve));

        return buffer.array();
    }

    public int getLength() {
        return iLen;
    }

    @Override
    public String toString()
    {
        JSONObject json = new JSONObject();
        try {
            json.put("sProtoSign", sProtoSign);
            json.put("sCmd", sCmd);
            json.put("iLen", iLen);
            json.put("sErrorCode", sErrorCode);
            json.put("sReserve", sReserve);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json.toString();
    }
}
