package com.tencent.photocraft.services.codec;

public interface ProtoTypeU extends com.google.protobuf.MessageOrBuilder {
}
