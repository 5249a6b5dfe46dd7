/*
 * Receives events for a listening server channel and for every client it accepts. SelectorThread
 * sets serverChannel when it registers the channel for accepts, and AcceptedConnection forwards
 * frame parsing, data, connect and close callbacks here. shutdown closes the server channel and
 * then reports the reason.
 */
package com.tencent.photocraft.services.net;

import java.io.IOException;
import java.nio.channels.ServerSocketChannel;

public abstract class ConnectionListener {
	ServerSocketChannel serverChannel;

	public abstract void onAccept(AcceptedConnection connection);

	public abstract void onServerClosed(int reason);

	public abstract void onClientData(AcceptedConnection connection,
			byte[] data, int offset, int limit);

	public abstract void onClientConnected(AcceptedConnection connection,
			boolean connected);

	public abstract void onClientClosed(AcceptedConnection connection,
			int reason);

	public abstract int parseFrame(AcceptedConnection connection,
			byte[] data, int offset, int limit);

	protected void shutdown(int reason) {
		try {
			serverChannel.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		onServerClosed(reason);
	}
}
