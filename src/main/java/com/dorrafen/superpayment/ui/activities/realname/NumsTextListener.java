/*
 * Receives the required-number text once the channel query has returned.
 */
package com.dorrafen.superpayment.ui.activities.realname;

public interface NumsTextListener {
    void onTextReady(String readyText);
}
