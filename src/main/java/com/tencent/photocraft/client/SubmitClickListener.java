/*
 * Click handler that trims surrounding whitespace from the text in the Feedback's feedbackEditText
 * and sends it through ErrorReporter.sendFeedback. It then finishes the Feedback. An empty entry
 * is still sent, as an empty string.
 */
package com.tencent.photocraft.client;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final Feedback feedback;

    SubmitClickListener(Feedback feedback) {
        this.feedback = feedback;
    }

    public void onClick(View view) {
        ErrorReporter
                .sendFeedback(this.feedback.feedbackEditText.getText()
                        .toString().trim());
        this.feedback.finish();
    }
}
