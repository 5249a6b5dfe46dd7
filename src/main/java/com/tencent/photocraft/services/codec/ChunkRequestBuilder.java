package com.tencent.photocraft.services.codec;

/** The builder type the callers of ChunkRequest.newBuilder() declare. */
public class ChunkRequestBuilder extends ChunkRequest {
}
