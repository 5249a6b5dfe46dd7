/*
 * Waits on its own thread, checking once a second, until the whole-second clock has advanced by
 * more than seconds, then asks the selector thread to finish target. For example, seconds 5 fires
 * about six seconds after start; interrupts are ignored.
 */
package com.tencent.photocraft.services.net;

class ConnectTimer extends Thread
{
	final Connection connection;
	final int seconds;
	final Connection target;

	ConnectTimer(Connection connection, int seconds, Connection target) {
		this.connection = connection;
		this.seconds = seconds;
		this.target = target;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis() / 1000L;
		do {
			try {
				sleep(1000L);
			}
			catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		} while (System.currentTimeMillis() / 1000L - now <= seconds);

		connection.selectorThread.queueFinish(target);
	}
}
