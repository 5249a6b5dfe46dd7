package com.tencent.photocraft.services.codec;

/** The builder type the callers of CreateUinRequest.newBuilder() declare. */
public class CreateUinRequestBuilder extends CreateUinRequest {
}
