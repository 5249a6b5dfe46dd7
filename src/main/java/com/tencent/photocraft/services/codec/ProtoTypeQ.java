package com.tencent.photocraft.services.codec;

public interface ProtoTypeQ extends com.a.a.fg {
}
