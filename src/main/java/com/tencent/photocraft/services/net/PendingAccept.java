/*
 * Pairs a server channel with its listener until the selector thread registers it.
 */
package com.tencent.photocraft.services.net;

import java.nio.channels.ServerSocketChannel;

class PendingAccept
{
	ConnectionListener listener;
	ServerSocketChannel serverChannel;
}
