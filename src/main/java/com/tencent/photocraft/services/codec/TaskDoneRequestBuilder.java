package com.tencent.photocraft.services.codec;

/** The builder type the callers of TaskDoneRequest.create() declare. */
public class TaskDoneRequestBuilder extends TaskDoneRequest {
}
