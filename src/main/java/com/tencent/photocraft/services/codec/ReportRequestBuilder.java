package com.tencent.photocraft.services.codec;

/** The builder type the callers of ReportRequest.newBuilder() declare. */
public class ReportRequestBuilder extends ReportRequest {
}
