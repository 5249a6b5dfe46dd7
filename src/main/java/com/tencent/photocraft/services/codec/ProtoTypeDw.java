package com.tencent.photocraft.services.codec;

public interface ProtoTypeDw extends com.a.a.fg {
}
