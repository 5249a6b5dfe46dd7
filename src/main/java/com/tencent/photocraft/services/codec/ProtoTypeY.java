package com.tencent.photocraft.services.codec;

public interface ProtoTypeY extends com.google.protobuf.MessageOrBuilder {
}
