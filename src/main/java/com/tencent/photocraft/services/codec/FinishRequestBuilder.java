package com.tencent.photocraft.services.codec;

/** The builder type the callers of FinishRequest.create() declare. */
public class FinishRequestBuilder extends FinishRequest {
}
