/*
 * Drives a page switch by forwarding each frame's interpolated time, along with the entering flag,
 * to pageRef.onSwitchPageAnimationEvent.
 */
package com.tencent.photocraft.client;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SwitchPageAnimation extends Animation {
    final PhotoShowPage page;
    private PhotoShowPage pageRef;
    private boolean entering;
    private boolean finished;
    
    public SwitchPageAnimation(PhotoShowPage page, PhotoShowPage pageRef, boolean entering) {
        this.page = page;
        this.pageRef = pageRef;
        this.entering = entering;
        finished = false;
    }
    
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (finished) {
            return;
        }
        // Above 0.99 the exact end value 1.0 is sent once and later frames return at once, so the
        // final state is reported a single time even if the time never reaches exactly 1.
        if (interpolatedTime > 0.99f) {
            pageRef.onSwitchPageAnimationEvent(1.0f, entering);
            finished = true;
        } else {
            pageRef.onSwitchPageAnimationEvent(interpolatedTime, entering);
        }
    }
}
