package com.tencent.photocraft.services.codec;

public interface ProtoTypeDc extends com.a.a.fg {
}
