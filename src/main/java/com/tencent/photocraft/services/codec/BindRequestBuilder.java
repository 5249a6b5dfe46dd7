package com.tencent.photocraft.services.codec;

/** The builder type the callers of BindRequest.create() declare. */
public class BindRequestBuilder extends BindRequest {
}
