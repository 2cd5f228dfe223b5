/*
 * Receives the amount string a user picks from the list.
 */
package com.dorrafen.amount;

public interface AmountSelectListener {
    public void onAmountSelected(String amount);
}
