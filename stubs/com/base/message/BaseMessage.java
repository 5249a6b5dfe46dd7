// Stand-in for the marker interface of a small internal message library.
package com.base.message;

public interface BaseMessage {
}
