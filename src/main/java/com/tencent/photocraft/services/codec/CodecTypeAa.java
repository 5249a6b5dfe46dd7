package com.tencent.photocraft.services.codec;

import com.google.protobuf.MessageOrBuilder;

/**
 * Adds no members, so implementing it means implementing exactly MessageOrBuilder.
 */
public interface CodecTypeAa extends MessageOrBuilder 
{
}
