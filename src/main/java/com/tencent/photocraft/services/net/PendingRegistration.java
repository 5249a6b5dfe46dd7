/*
 * Pairs a connection with its channel while the pair waits in the queue for a connect or read
 * registration on the owning selector thread.
 */
package com.tencent.photocraft.services.net;

import java.nio.channels.SocketChannel;

class PendingRegistration
{
	Connection connection;
	SocketChannel channel;
	final SelectorThread selectorThread;

	PendingRegistration(SelectorThread selectorThread) {
		this.selectorThread = selectorThread;
	}
}
