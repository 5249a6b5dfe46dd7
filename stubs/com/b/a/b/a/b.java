// Stand-in for a renamed build of an image loader: it hands each call on to Universal Image Loader 1.9.5.
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

/** Why a load failed. */
public class b {
    private final FailReason reason;

    public b(FailReason reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason.getType() + (reason.getCause() == null ? "" : ": " + reason.getCause());
    }
}
