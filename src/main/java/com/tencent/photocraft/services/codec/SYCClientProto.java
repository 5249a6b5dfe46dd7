package com.tencent.photocraft.services.codec;

/** Makes the messages of command 2005. */
public class SYCClientProto {
    public static SYCClientReq newClientReq() { return new SYCClientReq(); }
    public static SYCClientRep newClientRep() { return new SYCClientRep(); }
}
