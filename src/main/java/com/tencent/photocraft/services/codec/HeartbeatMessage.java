/*
 * Declares a subtype of BaseMessage with no members of its own.
 */
package com.tencent.photocraft.services.codec;

import com.base.message.BaseMessage;

public interface HeartbeatMessage  extends BaseMessage {
}
