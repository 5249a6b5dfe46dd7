/*
 * Listens for the service's broadcast and forwards the bind result of the current request to
 * PcBindManager on its handler thread.
 */
package com.tencent.photocraft.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class BindResultReceiver extends BroadcastReceiver{
	final PcBindManager owner;
	
	BindResultReceiver(PcBindManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.tencent.photocraft.MSG")) {
			Bundle bundle = intent.getExtras();
			// Replies are matched by request number, so results for older requests, or for
			// sendBindRequestWithoutCallback and unbind calls, are ignored once requestOrder has
			// moved on.
			if (bundle.getInt("Requestorder") == owner.requestOrder) {
				// Posting through the owner's handler runs onBindFinished on the thread that
				// created the PcBindManager, not inside onReceive.
				owner.handler.post(new BindResultRunnable(this, bundle.getBoolean("FinalBindResult")));
			}
		}
	}	
}
