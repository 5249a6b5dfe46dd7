/*
 * Holds the fixed 40-byte header of a full packet and converts it to and from bytes. A sender
 * calls fill to set the routing, command, session, error and mode fields, then toBytes to
 * serialize them through ByteCodec. A receiver calls parse on a received buffer and then reads the
 * getters. parse, toBytes and headerSize share one field order and set of widths, so changing a
 * field means changing all three. toString renders the fields as a JSON string.
 */
package com.tencent.photocraft.services.codec;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketHeader {
    protected short sProtoSign;
    protected long i64Dest;
    protected long i64Src;
    protected short sCmd;
    protected int iSessionId;
    protected int iLen;
    protected int iSeq;
    protected short sErrorCode;
    protected short sEncryptingMode;
    protected int iReserve;

    /**
     * Sets the sign that parse later requires and zeroes iSeq, iLen and iReserve, so toBytes right
     * after fill encodes length and sequence 0.
     */
    public void fill(long dest, long src, short cmd, int sessionId, short errorCode, short encryptingMode)
    {
        sProtoSign = 0x77DE; // 30686
        i64Dest = dest;
        i64Src = src;
        sCmd = cmd;
        iSessionId = sessionId;
        sErrorCode = errorCode;
        iSeq = 0;
        iLen = 0;
        sEncryptingMode = encryptingMode;
        iReserve = 0;
    }

    public short getErrorCode()
    {
        return sErrorCode;
    }

    /**
     * Sum of the field widths, 2+8+8+2+4+4+4+2+2+4 = 40 bytes: the exact size toBytes allocates
     * and the minimum that parse accepts.
     */
    public static int headerSize()
    {
        int size = 0;
        size += 2; // sProtoSign
        size += 8; // i64Dest
        size += 8; // i64Src
        size += 2; // sCmd
        size += 4; // iSessionId
        size += 4; // iLen
        size += 4; // iSeq
        size += 2; // sErrorCode
        size += 2; // sEncryptingMode
        size += 4; // iReserve

        return size;
    }

    /**
     * With fewer than 40 bytes left after offset it returns false and changes no field; for
     * example, offset 10 into a 45-byte array leaves 35 bytes.
     */
    public boolean parse(byte[] data, int offset)
    {
        boolean successful = false;
        if (data.length - offset >= headerSize()) {
            int pos = offset;
            sProtoSign = ByteCodec.readShort(data, pos, sProtoSign);
            pos += 2;
            i64Dest = ByteCodec.readLong(data, pos, i64Dest);
            pos += 8;
            i64Src = ByteCodec.readLong(data, pos, i64Src);
            pos += 8;
            sCmd = ByteCodec.readShort(data, pos, sCmd);
            pos += 2;
            iSessionId = ByteCodec.readInt(data, pos, iSessionId);
            pos += 4;
            iLen = ByteCodec.readInt(data, pos, iLen);
            pos += 4;
            iSeq = ByteCodec.readInt(data, pos, iSeq);
            pos += 4;
            sErrorCode = ByteCodec.readShort(data, pos, sErrorCode);
            pos += 2;
            sEncryptingMode = ByteCodec.readShort(data, pos, sEncryptingMode);
            pos += 2;
            iReserve = ByteCodec.readInt(data, pos, iReserve);
            pos += 4;
            // All fields are overwritten before this check, so a false result can still leave the
            // rejected values stored; success needs both the expected sign and a non-zero
            // encrypting mode.
            if (sProtoSign == 0x77DE && sEncryptingMode != 0) {
                successful = true;
            }
        }

        return successful;
    }

    /**
     * Writes the fields in the order and widths that parse reads, so parsing the result at offset
     * 0 restores every field; the buffer is filled exactly, so array() returns just the 40 bytes.
     */
    public byte[] toBytes()
    {
        ByteBuffer buffer = ByteBuffer.allocate(headerSize());
        buffer.put(ByteCodec.writeShort(sProtoSign));
        buffer.put(ByteCodec.writeLong(i64Dest));
        buffer.put(ByteCodec.writeLong(i64Src));
        buffer.put(ByteCodec.writeShort(sCmd));
        buffer.put(ByteCodec.writeInt(iSessionId));
        buffer.put(ByteCodec.writeInt(iLen));
        buffer.put(ByteCodec.writeInt(iSeq));
        buffer.put(ByteCodec.writeShort(sErrorCode));
        buffer.put(ByteCodec.writeShort(sEncryptingMode));
        buffer.put(ByteCodec.writeInt(iReserve));

        return buffer.array();
    }

    public int getSessionId() {
        return this.iSessionId;
    }

    public short getCommand() {
        return sCmd;
    }

    /**
     * Returns iLen as carried in the header; parse does not compare it with the number of bytes
     * actually present.
     */
    public int getLength()
    {
        return iLen;
    }
    public short getEncryptMode() {return sEncryptingMode;}

    @Override
    public String toString()
    {
        JSONObject json = new JSONObject();
        try {
            json.put("sProtoSign", sProtoSign);
            json.put("i64Dest", i64Dest);
            json.put("i64Src", i64Src);
            json.put("sCmd", sCmd);
            json.put("iSessionId", iSessionId);
            json.put("iLen", iLen);
            json.put("iSeq", iSeq);
            json.put("sErrorCode", sErrorCode);
            json.put("sEncryptingMode", sEncryptingMode);
            json.put("iReserve", iReserve);
        } catch (JSONException ex) {
            // The error is only printed, and the string returned below holds whichever fields were
            // added before it.
            ex.printStackTrace();
        }

        return json.toString();
    }
}
