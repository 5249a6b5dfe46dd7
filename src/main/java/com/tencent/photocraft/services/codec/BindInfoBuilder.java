package com.tencent.photocraft.services.codec;

/** The builder type the callers of BindInfo.newBuilder() declare. */
public class BindInfoBuilder extends BindInfo {
}
