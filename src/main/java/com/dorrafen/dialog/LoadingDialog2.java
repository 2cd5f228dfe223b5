package com.dorrafen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fingerprint check: asks for a finger, shows that a check is running, and offers to try again
 * another way (the reload listener).
 */
public class LoadingDialog2 extends BaseDialog {

    private static final String IDLE = "请验证指纹";
    /**
     * Kept outside the views, so startLoading called before show still takes effect when the view
     * is built.
     */
    private boolean loading;
    private RetryListener reloadListener;
    private TextView stateView;

    public LoadingDialog2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout panel = panel();
        panel.addView(text("指纹支付", 18, DARK));
        // The initial text follows any loading state set before creation.
        stateView = text(loading ? "验证中..." : IDLE, 15, DARK);
        panel.addView(stateView);
        LinearLayout buttons = row();
        Button cancel = button("取消", GREY);
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        Button retry = button("使用密码", BLUE);
        retry.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so the listener can open the password
            // dialog at once.
            dismiss();
            if (reloadListener != null) {
                reloadListener.onRetry();
            }
        });
        buttons.addView(retry);
        panel.addView(buttons);
        setContentView(panel);
    }

    /** Marks that a fingerprint check is running. */
    public void startLoading() {
        loading = true;
        if (stateView != null) {
            stateView.setText("验证中...");
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /** Back to waiting for a finger. */
    public void resetState() {
        // Safe to call before onCreate; only the flag changes then.
        loading = false;
        if (stateView != null) {
            stateView.setText(IDLE);
        }
    }

    public void setReloadListener(RetryListener listener) {
        this.reloadListener = listener;
    }
}
