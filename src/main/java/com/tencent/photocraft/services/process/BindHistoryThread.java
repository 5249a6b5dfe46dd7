/*
 * Writes one bind-history row for the phone and PC, stamped with the current time, off the calling
 * thread.
 */
package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;

final class BindHistoryThread extends Thread {
	final long idPc;
	final long idPhone;

	BindHistoryThread(long idPhone, long idPc) {
		this.idPhone = idPhone;
		this.idPc = idPc;
	}

	@Override
	public void run() {
		AndroidGlobal.dbHelper.saveBindHistory(idPhone, idPc,
				System.currentTimeMillis());
	}
}
