package com.tencent.photocraft.services.codec;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Shared part of the protocol messages: fields are kept by their number (varints as Long, strings
 * and bytes as byte[], a repeated field as a List of byte[]) and written in the protocol-buffer
 * wire format, in field-number order; unset fields are not written.
 */
abstract class WireMessage {
    final Object[] values;

    WireMessage(int fieldCount) {
        values = new Object[fieldCount + 1];
    }

    void set(int number, long value) { values[number] = value; }
    void set(int number, boolean value) { values[number] = value ? 1L : 0L; }
    void set(int number, String value) { values[number] = value.getBytes(StandardCharsets.UTF_8); }
    void set(int number, ByteString value) { values[number] = value.toByteArray(); }

    long getLong(int number) { return values[number] instanceof Long ? (Long) values[number] : 0; }
    int getInt(int number) { return (int) getLong(number); }
    boolean getBoolean(int number) { return getLong(number) != 0; }
    String getString(int number) {
        return values[number] instanceof byte[] ? new String((byte[]) values[number], StandardCharsets.UTF_8) : "";
    }
    ByteString getBytes(int number) { return ByteString.copyFrom(values[number] instanceof byte[] ? (byte[]) values[number] : new byte[0]); }

    byte[] encode() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (int number = 1; number < values.length; number++) {
                if (values[number] instanceof Long) {
                    out.writeUInt64(number, (Long) values[number]);
                } else if (values[number] instanceof byte[]) {
                    out.writeByteArray(number, (byte[]) values[number]);
                } else if (values[number] instanceof List) {
                    for (Object item : (List<?>) values[number]) {
                        out.writeByteArray(number, (byte[]) item);
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Reads data into message; unknown fields are skipped, malformed or truncated data throws InvalidProtocolBufferException. */
    @SuppressWarnings("unchecked")
    static <T extends WireMessage> T decode(T message, byte[] data) throws InvalidProtocolBufferException {
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                int number = WireFormat.getTagFieldNumber(tag);
                int type = WireFormat.getTagWireType(tag);
                if (number < message.values.length && type == WireFormat.WIRETYPE_VARINT
                        && !(message.values[number] instanceof List)) {
                    message.values[number] = in.readUInt64();
                } else if (number < message.values.length && type == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    if (message.values[number] instanceof List) {
                        ((List<byte[]>) message.values[number]).add(in.readByteArray());
                    } else {
                        message.values[number] = in.readByteArray();
                    }
                } else if (!in.skipField(tag)) {
                    throw new InvalidProtocolBufferException("unexpected end-group tag");
                }
            }
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return message;
    }
}
