package com.tencent.photocraft.services.codec;

public interface ProtoTypeDk extends com.a.a.fg {
}
