/*
 * Wraps a socket accepted by a server channel and forwards every Connection callback, along with
 * itself, to the ConnectionListener that accepted it. The inherited constructor queues the channel
 * for read registration on the SelectorThread. The connection counts as connected from
 * construction because the socket is already established.
 */
package com.tencent.photocraft.services.net;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public class AcceptedConnection extends Connection
{
	private ConnectionListener listener;

	public AcceptedConnection(SocketChannel channel, SelectorThread selectorThread,
			ConnectionListener listener) throws IOException {
		super(channel, selectorThread);
		this.listener = listener;
		this.connected = true;
	}

	@Override
	public int parseFrame(byte[] data, int offset, int limit) {
		return this.listener.parseFrame(this, data, offset, limit);
	}

	@Override
	public void onClosed(int reason) {
		this.connected = false;
		this.listener.onClientClosed(this, reason);
	}

	@Override
	public void onConnected(boolean connected) {
		this.connected = true;
		this.listener.onClientConnected(this, connected);
	}

	@Override
	public void onMessage(byte[] data, int offset, int limit) {
		this.listener.onClientData(this, data, offset, limit);
	}
}
