package com.dorrafen.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Offers micro payment without password after a payment: 0 turn it on, 1 don't ask again,
 * 2 not now.
 */
public class ChoiceDialog extends BaseDialog {

    /**
     * The index in this array is the value onChoice receives, so the order is part of the
     * contract.
     */
    private static final String[] OPTIONS = {"开通小额免密支付", "不再提醒", "暂不开通"};
    private ChoiceListener listener;

    public ChoiceDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout panel = panel();
        panel.addView(text("小额免密支付，付款更便捷", 16, DARK));
        for (int i = 0; i < OPTIONS.length; i++) {
            final int which = i;
            // Only the first option is drawn in blue.
            Button b = button(OPTIONS[i], i == 0 ? BLUE : GREY);
            // Replaces the weighted row params from button() so the options stack at full width.
            b.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            b.setOnClickListener(v -> {
                // With a listener set, the dialog stays open; the listener has to dismiss it.
                if (listener != null) {
                    listener.onChoice(which);
                } else {
                    dismiss();
                }
            });
            panel.addView(b);
        }
        setContentView(panel);
    }

    public void setOnChoiceListener(ChoiceListener listener) {
        this.listener = listener;
    }
}
