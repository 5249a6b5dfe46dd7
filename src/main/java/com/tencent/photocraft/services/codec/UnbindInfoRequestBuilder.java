package com.tencent.photocraft.services.codec;

/** The builder type the callers of UnbindInfoRequest.newBuilder() declare. */
public class UnbindInfoRequestBuilder extends UnbindInfoRequest {
}
