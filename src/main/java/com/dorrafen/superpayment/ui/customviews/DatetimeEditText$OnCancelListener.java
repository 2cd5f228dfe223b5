/*
 * Callback that DatetimeEditText runs after its cancel button has cleared or restored the text.
 */
package com.dorrafen.superpayment.ui.customviews;

public interface DatetimeEditText$OnCancelListener
{

    public abstract void onCancel();
}
