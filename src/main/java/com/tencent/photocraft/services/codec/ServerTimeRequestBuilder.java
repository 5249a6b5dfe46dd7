package com.tencent.photocraft.services.codec;

/** The builder type the callers of ServerTimeRequest.newBuilder() declare. */
public class ServerTimeRequestBuilder extends ServerTimeRequest {
}
