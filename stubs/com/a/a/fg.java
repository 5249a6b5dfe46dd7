// Stand-in for the renamed protocol-buffer runtime's MessageOrBuilder: a marker interface.
package com.a.a;

public interface fg {
}
