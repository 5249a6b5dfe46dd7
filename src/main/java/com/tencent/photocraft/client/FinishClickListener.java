/*
 * Click handler that calls finish on the Feedback it was built with, whichever view was clicked.
 */
package com.tencent.photocraft.client;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Feedback feedback;

    FinishClickListener(Feedback feedback) {
        this.feedback = feedback;
    }

    public void onClick(View view) {
        this.feedback.finish();
    }
}
