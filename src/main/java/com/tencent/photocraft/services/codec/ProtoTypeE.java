package com.tencent.photocraft.services.codec;

public interface ProtoTypeE extends com.a.a.fg {
}
