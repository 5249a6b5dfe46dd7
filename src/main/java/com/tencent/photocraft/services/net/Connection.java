/*
 * Base for one non-blocking TCP connection driven by a SelectorThread. Callers on any thread use
 * connect, write and close, which only fill buffers or queue requests. The selector thread then
 * registers the channel, calls onReadable and flushWrite, and performs the close. Subclasses
 * supply parseFrame to split the read buffer into frames, and they receive onMessage, onConnected
 * and onClosed.
 */
package com.tencent.photocraft.services.net;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public abstract class Connection {
	protected boolean connected = false;
	protected boolean inbound = false;
	private boolean closed = false;
	private boolean everConnected = false;
	protected String host;
	protected int port;
	SelectorThread selectorThread;
	private SocketChannel channel;
	private ByteBuffer readBuffer;
	private ByteBuffer writeBuffer;

	public abstract int parseFrame(byte[] data, int offset, int limit);
	public abstract void onMessage(byte[] data, int offset, int limit);
	public abstract void onClosed(int reason);
	public abstract void onConnected(boolean connected);

	public Connection(String host, int port, SelectorThread selector) throws IOException {
		this.host = host;
		this.port = port;
		this.selectorThread = selector;

		this.channel = SocketChannel.open();
		this.channel.configureBlocking(false);
		this.readBuffer = ByteBuffer.allocate(1024*128);
		// The write buffer is kept in read mode, so the bytes between position and limit are the
		// ones waiting to be sent; flipping the new buffer makes that range empty.
		this.writeBuffer = ByteBuffer.allocate(1024*128);
		((Buffer) this.writeBuffer).flip();
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public boolean isConnected(){
		return connected;
	}

	public Connection(SocketChannel channel, SelectorThread selector) throws IOException {
		inbound = true;
		this.channel = channel;
		this.selectorThread = selector;

		this.channel.configureBlocking(false);
		this.readBuffer = ByteBuffer.allocate(1024*128);
		this.writeBuffer = ByteBuffer.allocate(1024*128);
		((Buffer) this.writeBuffer).flip();

		this.selectorThread.queueRead(this, this.channel);
	}

	protected void onReadable(SelectionKey key) {
		boolean failure = false;
		int reason = 0;
		if (!closed) {
			SocketChannel channel = (SocketChannel) key.channel();
			try {
				synchronized (readBuffer) {
					int rc = channel.read(readBuffer);
					// End of stream (-1) and a zero-byte read both close with reason 2; a zero
					// read also happens when readBuffer has no free space.
					if (rc <= 0) {
						reason = 2;
						failure = true;
					}
				}
			} catch (IOException ex2) {
				reason = 3;
				failure = true;
			}
			if (!failure) {
				int pos = 0;

				synchronized (readBuffer) {
					while (pos < readBuffer.position()) {
						// parseFrame returns a frame length, 0 when more bytes are needed, or a
						// negative value for bad data; onMessage receives the frame as a start
						// index and an exclusive end index.
						int len = parseFrame(readBuffer.array(), pos, readBuffer.position());
						if (len > 0) {
							onMessage(readBuffer.array(), pos, pos + len);
							pos += len;
						} else {
							if (len == 0) {
								// Needing more data is fatal only when a full buffer holds one
								// unfinished frame from index 0, because no later read could
								// complete it.
								if (readBuffer.position() == readBuffer.capacity() && pos == 0) {
									reason = 4;
									failure = true;
								}
							} else {
								reason = 5;
								failure = true;
							}
							break;
						}
					}

					// keep the unconsumed tail at the start of the buffer
					if (pos > 0) {
						// Example: with 100 bytes buffered and frames of 40 and 50 consumed, pos
						// is 90, so the last 10 bytes move to index 0 and the next read appends
						// after them.
						int rem = readBuffer.position() - pos;
						if (rem > 0) {
							byte[] remaining = new byte[rem];
							System.arraycopy(readBuffer.array(), pos, remaining, 0, remaining.length);
							((Buffer) readBuffer).clear();
							readBuffer.put(remaining, 0, remaining.length);
						} else {
							((Buffer) readBuffer).clear();
						}
					}
				}
			}
			if (failure)
				closeWithReason(reason);
		}
	}

	public int write(byte[] data) {
		return write(data, 0, data.length);
	}

	/**
	 * limit here is a byte count, as write(byte[]) shows. Returns -1 when not connected, 0 when
	 * the space after the current limit is too small (space before position is not reclaimed), and
	 * 1 when the bytes are queued.
	 */
	public int write(byte[] data, int offset, int limit)
	{
		int result = 0;
		if (!connected) {
			result = -1;
		} else {
			synchronized (writeBuffer) // same as synchronized pos, limit !!
			{
				int pos = writeBuffer.position();
				int fromLimit = writeBuffer.limit();
				int capacity = writeBuffer.capacity();
				int availBytes = capacity - fromLimit;
				if (availBytes < limit)
					return 0;
				((Buffer) writeBuffer).position(fromLimit);
				((Buffer) writeBuffer).limit(capacity);
				writeBuffer.put(data, offset, limit);
				((Buffer) writeBuffer).limit(writeBuffer.position());
				((Buffer) writeBuffer).position(pos);

				boolean wakeup = false;
				// Only a write into an empty buffer wakes the selector; a non-empty buffer already
				// has a flush pending.
				if (pos == fromLimit)
					wakeup = true;

				result = 1;
				selectorThread.queueWrite(this, wakeup);
			}

		}
		return result;
	}

	/**
	 * Sends as much of the pending range as the socket accepts. It keeps write interest while
	 * bytes remain; otherwise it resets the buffer to empty and listens for reads only.
	 */
	protected void flushWrite() {
		if (!closed) {
			try {
				synchronized (writeBuffer) {
					channel.write(writeBuffer);
					if (writeBuffer.hasRemaining()) {
						selectorThread.registerReadWrite(this, channel);
					} else {
						((Buffer) writeBuffer).position(0);
						((Buffer) writeBuffer).limit(0);
						selectorThread.registerRead(this, channel);
					}
				}
			} catch (IOException ex) {
				closeWithReason(7);
			}
		}
	}

	protected void setConnected(boolean flag) {
		if (flag) {
			connected = true;
			everConnected = true;
		} else {
			connected = false;
		}
		onConnected(flag);
	}

	public boolean wasEverConnected() {
		return everConnected;
	}

	public void close() {
		selectorThread.queueClose(this);
	}

	protected void onShutdown() {
		closeWithReason(9);
	}

	/**
	 * The closed flag makes this run once, so onClosed fires exactly once and later reads and
	 * flushes do nothing.
	 */
	protected void closeWithReason(int reason) {
		if (!closed) {
			connected = false;
			closed = true;
			try {
				channel.close();
			} catch (IOException ex2) {
                        	ex2.printStackTrace();
			}
			onClosed(reason);
		}
	}

	/**
	 * Triggered by ConnectTimer: if the connect attempt is still pending, it reports failure and
	 * closes with reason 1; a completed connection is left alone.
	 */
	protected void finishConnect() {
		if (channel.isConnectionPending()) {
			setConnected(false);
			closeWithReason(1);
		}
	}

	// starts connecting; after the timeout the timer closes the connection if it is still pending
	public void connect(int timeoutSeconds) {
		// A timeout of 0 or less starts no timer.
		if (timeoutSeconds > 0)
			new ConnectTimer(this, timeoutSeconds, this).start();
		selectorThread.queueConnect(this, channel);
	}
}
