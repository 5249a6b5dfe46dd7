package com.tencent.photocraft.services.codec;

import com.a.a.fg;

/**
 * Adds no members, so implementing it means implementing exactly fg.
 */
public interface CodecTypeBo extends fg 
{
}
