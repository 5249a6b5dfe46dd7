/*
 * Abstract base with no members, extended by CompositePacket, HeaderOnlyPacket and PcPacket.
 */
package com.tencent.photocraft.services.codec;

abstract public class PacketBase {
    public PacketBase() {
    }
}
