package com.tencent.photocraft.services.codec;

/** The builder type the callers of AwaitRequest.create() declare. */
public class AwaitRequestBuilder extends AwaitRequest {
}
