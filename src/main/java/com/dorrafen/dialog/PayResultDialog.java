package com.dorrafen.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.model.FastPaySDKPayResult;

import java.util.Locale;

/**
 * Tells that some of the trades were paid already (count and amount) and what is still to pay,
 * and asks whether to go on paying (onRetry) or cancel (onCancel).
 */
public class PayResultDialog extends BaseDialog {

    private final FastPaySDKPayResult result;
    private final int successCount;
    private final double paidAmount;
    private final double waitAmount;
    private PayResultListener listener;

    public PayResultDialog(Activity activity, FastPaySDKPayResult result, int successCount, double paidAmount, double waitAmount) {
        super(activity);
        this.result = result;
        this.successCount = successCount;
        this.paidAmount = paidAmount;
        this.waitAmount = waitAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout panel = panel();
        // Locale.CHINA fixes the decimal point, and %.2f shows 12.5 as "12.50".
        panel.addView(text(String.format(Locale.CHINA, "已有%d笔订单支付成功，共%.2f元", successCount, paidAmount), 15, DARK));
        panel.addView(text(String.format(Locale.CHINA, "待支付%.2f元，是否继续支付？", waitAmount), 15, DARK));
        LinearLayout buttons = row();
        Button cancel = button("取消", GREY);
        // With a listener, cancel leaves the dialog open for the listener to close; "continue"
        // always dismisses first.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            } else {
                dismiss();
            }
        });
        buttons.addView(cancel);
        Button go = button("继续支付", BLUE);
        go.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRetry();
            }
        });
        buttons.addView(go);
        panel.addView(buttons);
        setContentView(panel);
    }

    public void setPayResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    /**
     * Not used in the dialog's own text; kept to be handed back to the caller.
     */
    public FastPaySDKPayResult getResult() {
        return result;
    }
}
