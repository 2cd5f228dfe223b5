/*
 * Stand-in for the chat SDK's Observer (not served): the observer that SDK services call back with events.
 */
package com.qiyukf.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
