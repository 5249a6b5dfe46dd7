package com.tencent.photocraft.services.codec;

import com.google.protobuf.InvalidProtocolBufferException;

/** Body of the 2003 reply, with the fields of CZLoginAck. */
public class CZHeartBeatAck extends CZLoginAck {
    CZHeartBeatAck() { }

    public CZHeartBeatAck build() { return this; }
    public static CZHeartBeatAck parseFrom(byte[] data) throws InvalidProtocolBufferException { return decode(new CZHeartBeatAck(), data); }
}
