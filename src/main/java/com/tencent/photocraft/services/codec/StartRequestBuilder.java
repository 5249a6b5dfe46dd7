package com.tencent.photocraft.services.codec;

/** The builder type the callers of StartRequest.newBuilder() declare. */
public class StartRequestBuilder extends StartRequest {
}
