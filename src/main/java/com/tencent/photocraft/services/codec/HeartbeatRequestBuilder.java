package com.tencent.photocraft.services.codec;

/** The builder type the callers of HeartbeatRequest.newBuilder() declare. */
public class HeartbeatRequestBuilder extends HeartbeatRequest {
}
