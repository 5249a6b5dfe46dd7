/*
 * Receives the final bind outcome from PcBindManager, at most once per bind request.
 */
package com.tencent.photocraft.client;

public interface BindCompletedListener{
	void onFinalBindCompleted(boolean success);
}
