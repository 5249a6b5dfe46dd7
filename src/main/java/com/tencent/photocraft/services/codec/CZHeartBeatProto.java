package com.tencent.photocraft.services.codec;

/** Makes the messages of command 2003. */
public class CZHeartBeatProto {
    public static CZHeartBeat newHeartBeat() { return new CZHeartBeat(); }
    public static CZHeartBeatAck newHeartBeatAck() { return new CZHeartBeatAck(); }
}
