// Stand-in for the renamed protocol-buffer runtime's ByteString: an immutable holder of bytes.
package com.a.a;

import java.util.Arrays;

public final class g {
    private final byte[] bytes;

    private g(byte[] bytes) {
        this.bytes = bytes;
    }

    /** copyFrom */
    public static g a(byte[] data) {
        return new g(data.clone());
    }

    /** toByteArray */
    public byte[] a_10() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g && Arrays.equals(bytes, ((g) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
