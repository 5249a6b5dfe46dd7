package com.tencent.photocraft.services.codec;

public interface ProtoTypeDg extends com.a.a.fg {
}
