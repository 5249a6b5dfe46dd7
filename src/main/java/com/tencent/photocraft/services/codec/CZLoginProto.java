package com.tencent.photocraft.services.codec;

/** Makes the messages of command 2001. */
public class CZLoginProto {
    public static CZLoginReq newLoginReq() { return new CZLoginReq(); }
    public static CZLoginAck newLoginAck() { return new CZLoginAck(); }
}
