// Stand-in for the analytics SDK's upload listener (renamed build): called when an upload ends.
package com.tencent.a.g;

public interface a {
    void a(int code, int count, long sent, long received, boolean success, String message);
}
