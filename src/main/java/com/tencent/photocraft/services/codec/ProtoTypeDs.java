/*
 * Marker interface adding nothing to protobuf's MessageOrBuilder; it declares no members.
 */
package com.tencent.photocraft.services.codec;

public interface ProtoTypeDs extends com.google.protobuf.MessageOrBuilder {
}
