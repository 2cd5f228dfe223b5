/*
 * Callback that DatetimeEditText runs with the chosen date text, after that text has been placed
 * in the field.
 */
package com.dorrafen.superpayment.ui.customviews;

public interface DatetimeEditText$OnDateSetListener
{

    public abstract void onDateSet(String date);
}
