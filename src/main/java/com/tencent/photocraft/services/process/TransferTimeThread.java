package com.tencent.photocraft.services.process;

import com.tencent.photocraft.services.android.AndroidGlobal;

/**
 * Records the current time for this PC and phone pair off the calling thread.
 */
final class TransferTimeThread extends Thread {
	final long idPc;
	final long idPhone;

	TransferTimeThread(long idPc, long idPhone) {
		this.idPc = idPc;
		this.idPhone = idPhone;
	}

	@Override
	public void run() {
		AndroidGlobal.dbHelper.saveBindHistory(idPc, idPhone,
				System.currentTimeMillis());
	}
}
