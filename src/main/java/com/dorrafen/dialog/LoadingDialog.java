package com.dorrafen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay password entry: a message, a six-digit password field, the confirm button (handing the
 * password to the input listener) and the forgotten-password link.
 */
public class LoadingDialog extends BaseDialog {

    private PasswordInputListener inputListener;
    private OnDialogActionListener navigateListener;
    /**
     * Defaults used until setMessage or setButtonText replace them.
     */
    private CharSequence message = "请输入支付密码";
    private CharSequence buttonText = "确定";
    private TextView messageView;
    private EditText passwordEdit;
    private Button confirmButton;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout panel = panel();
        messageView = text(message, 16, DARK);
        panel.addView(messageView);
        passwordEdit = new EditText(getContext());
        // Number-password input accepts digits only and masks them.
        passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps entry at six characters; confirm still checks for exactly six.
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        passwordEdit.setHint("6位数字支付密码");
        panel.addView(passwordEdit);
        TextView forget = text("忘记密码?", 13, BLUE);
        forget.setOnClickListener(v -> {
            if (navigateListener != null) {
                navigateListener.onAction();
            }
        });
        panel.addView(forget);
        LinearLayout buttons = row();
        Button cancel = button("取消", GREY);
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        confirmButton = button(buttonText, BLUE);
        confirmButton.setOnClickListener(v -> {
            String password = passwordEdit.getText().toString();
            // Only a six-character password reaches the listener. The dialog stays open, and with
            // no listener nothing happens.
            if (password.length() == 6 && inputListener != null) {
                inputListener.onPasswordInput(password);
            } else if (password.length() != 6) {
                // Shorter input marks the field with an error instead.
                passwordEdit.setError("请输入6位数字支付密码");
            }
        });
        buttons.addView(confirmButton);
        panel.addView(buttons);
        setContentView(panel);
    }

    public void setPasswordInputCallback(PasswordInputListener listener) {
        this.inputListener = listener;
    }

    public void setNavigateListener(OnDialogActionListener listener) {
        this.navigateListener = listener;
    }

    public void setButtonText(CharSequence text) {
        buttonText = text;
        // Before onCreate there is no button yet; the text is kept and used when the view is
        // built.
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setMessage(CharSequence text) {
        message = text;
        if (messageView != null) {
            messageView.setText(text);
        }
    }

    /** Types into the password field, as the keyboard does. */
    public void inputPassword(String password) {
        // The field exists only after onCreate; calling this earlier throws a
        // NullPointerException.
        passwordEdit.setText(password);
    }

    public void clearInput() {
        if (passwordEdit != null) {
            passwordEdit.setText("");
        }
    }

    /**
     * Does nothing before onCreate, when there is no field yet.
     */
    public void showKeyboard() {
        if (passwordEdit != null) {
            passwordEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(passwordEdit, 0);
            }
        }
    }

    /**
     * Null until onCreate has run.
     */
    public Button getConfirmButton() {
        return confirmButton;
    }
}
