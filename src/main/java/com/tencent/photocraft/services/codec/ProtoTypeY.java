package com.tencent.photocraft.services.codec;

public interface ProtoTypeY extends com.a.a.fg {
}
