/*
 * Runs one second after a PayResultDialog is created, as posted from its onCreate. It reports the
 * dialog's status through TradeStatusUtil, passing the fail reason only for "FAIL". It then
 * dismisses the dialog and finishes its activity; any other status skips the report but still
 * closes both.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.superpayment.utils.TradeStatusUtil;

class DismissDialogTask implements Runnable {
    final PayResultDialog dialog;

    DismissDialogTask(PayResultDialog payResultDialog2) {
        dialog = payResultDialog2;
    }

    @Override
    public void run() {
        switch (dialog.resultStatus) {
            case "FAIL":
                TradeStatusUtil.tradePayFail(dialog.activity, dialog.failReason);
                break;
            case "SUCCESS":
                TradeStatusUtil.tradePaySuccess(dialog.activity);
                break;
            case "PROCESS":
                TradeStatusUtil.tradePayProcessing(dialog.activity);
                break;
        }
        dialog.dismiss();
        dialog.activity.finish();
    }
}
