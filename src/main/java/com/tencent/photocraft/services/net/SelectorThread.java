/*
 * Runs one event loop that owns a Selector and every channel registration on it. Other threads
 * only add requests to synchronized queues and wake the selector. Each round drains the accept,
 * connect, read, write, close and finish queues in that order, then waits up to 10 s and
 * dispatches each ready key to the Connection or ConnectionListener attached to it. A spin guard
 * ends the process after 100000 consecutive rounds with no events, no pending wakeup and no full
 * 10 s wait.
 */
package com.tencent.photocraft.services.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SelectorThread extends Thread {
	private List acceptRegistrations = Collections.synchronizedList(new ArrayList());

	private List readRegistrations = Collections.synchronizedList(new ArrayList());

	private List writeQueue = Collections.synchronizedList(new ArrayList());

	private List closeQueue = Collections.synchronizedList(new ArrayList());

	private List finishQueue = Collections.synchronizedList(new ArrayList());

	private List connectQueue = Collections.synchronizedList(new ArrayList());

	/**
	 * Set by the queue methods that wake the selector; while it is set, the next round skips
	 * select so queued work runs without waiting.
	 */
	private boolean wakeupPending = false;

	private Selector selector;

	/**
	 * Maps the close reasons used in this package to text: 1 connect timer expired, 2 read got end
	 * of stream or nothing, 3 read threw, 4 read buffer full with no frame, 5 parseFrame rejected
	 * data, 6 connect failed, 7 write or register failed, 8 accept registration failed, 9 close
	 * requested, 10 read registration failed. Any other value gives an empty string.
	 */
	public static String errorText(int reason)
	{
		String text = "";
		if (reason == 1) {
			text = "超时";
		} else if (reason == 2) {
			text = "服务器关闭";
		} else if (reason == 3) {
			text = "读错误";
		} else if (reason == 4) {
			text = "读缓存满";
		} else if (reason == 5) {
			text = "包校验错";
		} else if (reason == 6) {
			text = "连接错误";
		} else if (reason == 7) {
			text = "写错误";
		} else if (reason == 8) {
			text = "accept错误";
		} else if (reason == 9) {
			text = "主动关闭";
		} else if (reason == 10) {
			text = "监听错误";
		}

		return text;
	}

	public SelectorThread() throws IOException {
		selector = Selector.open();
	}

	/**
	 * The server channel is stored on its listener before registering, so shutdown can still close
	 * it when registration fails with reason 8.
	 */
	private void registerAccepts() {
		while (!acceptRegistrations.isEmpty()) {
			PendingAccept reg = (PendingAccept) acceptRegistrations.remove(0);
			reg.listener.serverChannel = reg.serverChannel;
			try {
				reg.serverChannel.register(selector, SelectionKey.OP_ACCEPT,
						reg.listener);
			} catch (ClosedChannelException ex1) {
				reg.listener.shutdown(8);
			}
		}
	}

	/**
	 * A channel that is already closed is reported as disconnected and closed with reason 10.
	 */
	private void registerReads() {
		while (!readRegistrations.isEmpty()) {
			PendingRegistration reg = (PendingRegistration) readRegistrations
					.remove(0);
			try {
				reg.channel.register(selector, SelectionKey.OP_READ,
						reg.connection);
			} catch (ClosedChannelException ex) {
				reg.connection.setConnected(false);
				reg.connection.closeWithReason(10);
			}
		}
	}

	private void flushWrites() {
		while (!writeQueue.isEmpty()) {
			Connection connection = (Connection) writeQueue.remove(0);
			connection.flushWrite();
		}
	}

	private void closeConnections() {
		while (!closeQueue.isEmpty()) {
			Connection connection = (Connection) closeQueue.remove(0);
			connection.onShutdown();
		}
		while (!finishQueue.isEmpty()) {
			Connection connection = (Connection) finishQueue.remove(0);
			connection.finishConnect();
		}
	}

	/**
	 * connect is skipped for an already connected channel. A channel that is connected already, or
	 * at once, gets no OP_CONNECT event, so it is marked connected and registered for reads here.
	 * Any failure closes the connection with reason 6.
	 */
	private void startConnects()
	{
		while (!connectQueue.isEmpty()) {
			PendingRegistration reg = (PendingRegistration) connectQueue.remove(0);
			try {
                if (!reg.channel.isConnected()) {
                    reg.channel.connect(new InetSocketAddress(reg.connection.getHost(), reg.connection.getPort()));
                }
                if (reg.channel.isConnected()) {
                    reg.connection.setConnected(true);
                    reg.channel.register(selector, SelectionKey.OP_READ, reg.connection);
                } else {
                    reg.channel.register(selector, SelectionKey.OP_CONNECT, reg.connection);
                }
            } catch (ClosedChannelException ex1) {
                reg.connection.setConnected(false);
                reg.connection.closeWithReason(6);
            } catch (Exception ex2) {
                ex2.printStackTrace();
                reg.connection.setConnected(false);
                reg.connection.closeWithReason(6);
            }
		}
	}

	protected void queueClose(Connection connection)
	{
		closeQueue.add(connection);
		wakeupPending = true;
		selector.wakeup();
	}

	protected void queueConnect(Connection connection, SocketChannel channel)
	{
		PendingRegistration reg = new PendingRegistration(this);
		reg.connection = connection;
		reg.channel = channel;
		connectQueue.add(reg);
		wakeupPending = true;
		selector.wakeup();
	}

	/**
	 * The connection is always queued and flushed in the next round, but the selector is woken
	 * only when the caller asks.
	 */
	protected void queueWrite(Connection connection, boolean wakeup) {
		writeQueue.add(connection);
		if (wakeup) {
			wakeupPending = true;
			selector.wakeup();
		}
	}

	protected void queueFinish(Connection connection) {
		finishQueue.add(connection);
		wakeupPending = true;
		selector.wakeup();
	}

	protected void queueRead(Connection connection, SocketChannel channel) {
		PendingRegistration reg = new PendingRegistration(this);
		reg.connection = connection;
		reg.channel = channel;
		readRegistrations.add(reg);
		wakeupPending = true;
		selector.wakeup();
	}

	/**
	 * Registering a channel that is already registered with this selector replaces its interest
	 * set and attachment instead of adding a second key.
	 */
	protected void registerReadWrite(Connection connection,
			SocketChannel channel) throws ClosedChannelException {
		channel.register(selector, SelectionKey.OP_READ | SelectionKey.OP_WRITE,
				connection);
	}

	protected void registerRead(Connection connection, SocketChannel channel)
			throws ClosedChannelException {
		channel.register(selector, SelectionKey.OP_READ, connection);
	}

	@Override
	public void run() {
		int nTimes = 0;
		int nThrottle = 100000;
		while (true) {
			// exit the process after too many consecutive rounds in which select spins without events
			if (++nTimes > nThrottle) {
				System.exit(0);
			}
			registerAccepts();
			startConnects();
			registerReads();
			flushWrites();
			// closeConnections runs after flushWrites, so bytes written before a close get one
			// send attempt before the channel is shut.
			closeConnections();
			int nEvents = 0;
			long selectStart = System.currentTimeMillis();
			try {
				if (!wakeupPending)
					nEvents = selector.select(10000);
				else
					nTimes = 0;
				// Clearing the flag here loses no request: a wakeup call made meanwhile makes the
				// next select return at once, and every round drains all queues anyway.
				wakeupPending = false;
			} catch (IOException ex2) {
				ex2.printStackTrace();
			}
			// A round woken for queued work, or one whose select waited out its 10 s, is no spin.
			if (System.currentTimeMillis() - selectStart >= 10000)
				nTimes = 0;
			// nTimes also resets when select reports events.
			if (nEvents != 0) {
				nTimes = 0;
				Iterator it = selector.selectedKeys().iterator();
				while (it.hasNext()) {
					SelectionKey key = (SelectionKey) it.next();
					// The selector never removes handled keys from its selected set, so each key
					// is removed here to avoid handling it again in the next round.
					it.remove();
					// The else-if chain handles one ready operation per key per round; for a key
					// that is both readable and writable, the write waits for a later round.
					if (key.isConnectable()) {
						Connection connection = (Connection) key.attachment();
						SocketChannel channel = (SocketChannel) key.channel();
						// After finishConnect succeeds, the key switches to read interest; a
						// refused or failed connection closes with reason 6.
						if (channel.isConnectionPending()) {
							try {
								channel.finishConnect();
								connection.setConnected(true);
								channel.register(selector, SelectionKey.OP_READ, connection);
							} catch (IOException e) {
								connection.setConnected(false);
								connection.closeWithReason(6);
							}
						}
					} else if (key.isReadable()) {
						Connection connection = (Connection) key.attachment();
						connection.onReadable(key);
					} else if (key.isWritable()) {
						Connection connection = (Connection) key.attachment();
						connection.flushWrite();
					} else if (key.isAcceptable()) {
						ServerSocketChannel serverChannel = (ServerSocketChannel) key
								.channel();
						SocketChannel channel = null;
						try {
							// A null result is skipped; the new AcceptedConnection queues its own
							// read registration in its constructor before onAccept receives it.
							channel = serverChannel.accept();
						} catch (IOException ex) {
							ex.printStackTrace();
						}
						if (channel != null) {
							try {
								ConnectionListener listener = (ConnectionListener) key
										.attachment();
								listener.onAccept(new AcceptedConnection(
										channel, this, listener));
							} catch (IOException ex1) {
								ex1.printStackTrace();
							}
						}
					}
				}
			}
		}
	}
}
