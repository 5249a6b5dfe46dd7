package com.tencent.photocraft.services.codec;

/** Makes the messages of command 2007. */
public class SYCUnbindProto {
    public static SYCUnbindReq newUnbindReq() { return new SYCUnbindReq(); }
    public static SYCUnbindRep newUnbindRep() { return new SYCUnbindRep(); }
}
