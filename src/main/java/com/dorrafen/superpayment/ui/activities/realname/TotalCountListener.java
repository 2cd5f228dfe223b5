/*
 * Receives the required total number of channels parsed from the query.
 */
package com.dorrafen.superpayment.ui.activities.realname;

public interface TotalCountListener {
    void onTotalChanged(int totalChanged);
}
