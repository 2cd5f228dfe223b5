/*
 * Single-method callback that is handed one String value.
 */
package com.dorrafen.callback;

public interface StringCallback {
    void onValue(String value);
}
