/*
 * Drives the scan-count animation of a DoingBackupAdapter. Each tick writes the next fraction of
 * animMax to scanNumText and reposts the adapter's countRunnable 250 ms later. After the eleventh
 * tick it opens ChooseImageActivity instead of posting again. It reads and advances the adapter's
 * animStep, so startCountAnimation must have set animMax and countRunnable first.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class CountAnimator implements Runnable {
    final DoingBackupAdapter owner;
    /**
     * Must hold at least eleven entries, because animStep reaches index 10 before the stop check.
     */
    final float[] steps;
    final Handler handler;

    CountAnimator(DoingBackupAdapter owner, float[] steps, Handler handler) {
        this.owner = owner;
        this.steps = steps;
        this.handler = handler;
    }

    public void run() {
        // Example: with animMax 200, the first tick shows (int)(0.05*200)=10 and the last shows
        // (int)(1.0*200)=200.
        int nextCount = (int) (steps[owner.animStep] * owner.animMax);
        owner.animStep += 1;
        // The count views become visible only on the first tick, after its index has been advanced
        // to 1.
        if (1 == owner.animStep) {
            owner.scanNumText.setVisibility(View.VISIBLE);
            owner.scanUnitText.setVisibility(View.VISIBLE);
        }
        String str = "" + nextCount;
        owner.scanNumText.setText(str);
        if (owner.animStep > 10) {
            Intent addIntent = new Intent(owner.photoPage,
                    ChooseImageActivity.class);
            // REORDER_TO_FRONT brings an existing ChooseImageActivity forward rather than stacking
            // a new one.
            addIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            owner.photoPage.isScanBecauseOfRemindBackup = false;
            owner.photoPage.startActivity(addIntent);
        } else {
            handler.postDelayed(owner.countRunnable, 250);
        }
    }
}
