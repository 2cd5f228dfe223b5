/*
 * Stand-in for the chat SDK's SessionState$Listener (not served): told of the chat session's state changes.
 */
package com.qiyukf.nim.uikit.state;

public interface SessionState$Listener {
}
