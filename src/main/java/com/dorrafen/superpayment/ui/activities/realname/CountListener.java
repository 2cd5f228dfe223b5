/*
 * Receives the number of passed verification channels after each query.
 */
package com.dorrafen.superpayment.ui.activities.realname;

public interface CountListener {
    void onCountChanged(int count);
}
