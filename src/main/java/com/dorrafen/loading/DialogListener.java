/*
 * Callback pair that LoadingDialog fires when it is shown and just before it is dismissed.
 */
package com.dorrafen.loading;

import android.app.Dialog;

public interface DialogListener {
  public void onShow(Dialog dialog);
  public void onDismiss(Dialog dialog);
}
