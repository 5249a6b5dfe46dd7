package com.tencent.photocraft.services.codec;

public interface BindProtoType extends com.a.a.fg {
}
