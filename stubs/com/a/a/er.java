// Stand-in for the renamed protocol-buffer runtime's InvalidProtocolBufferException.
package com.a.a;

import java.io.IOException;

public class er extends IOException {
    public er(String message) {
        super(message);
    }

    public er(Throwable cause) {
        super(cause);
    }
}
