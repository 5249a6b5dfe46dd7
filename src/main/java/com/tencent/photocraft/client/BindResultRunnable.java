/*
 * Carries one bind result from BindResultReceiver to PcBindManager.onBindFinished when the handler
 * runs it.
 */
package com.tencent.photocraft.client;

class BindResultRunnable implements Runnable {
	final BindResultReceiver receiver;
	boolean finalResult;

	public BindResultRunnable(BindResultReceiver rev, boolean result) {
		this.receiver = rev;
		this.finalResult = result;
	}

	public void run() {
		receiver.owner.onBindFinished(finalResult);
	}
}
