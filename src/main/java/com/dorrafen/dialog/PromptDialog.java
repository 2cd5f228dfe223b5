package com.dorrafen.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The SDK's alert: optional title, a message, up to two buttons and an optional link to the
 * account description. Built by AlertDialogBuilder.
 */
public class PromptDialog extends BaseDialog {

    /**
     * Package-private so AlertDialogBuilder can fill them before onCreate reads them.
     */
    CharSequence title;
    CharSequence message;
    CharSequence positiveText;
    CharSequence negativeText;
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    boolean showLink;
    View.OnClickListener linkListener;
    private TextView messageView;

    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout panel = panel();
        // A null or empty title adds no title row.
        if (!TextUtils.isEmpty(title)) {
            panel.addView(text(title, 18, DARK));
        }
        messageView = text(message, 15, DARK);
        panel.addView(messageView);
        if (showLink) {
            TextView link = text("账户说明", 13, BLUE);
            // A null link listener leaves the link without an action.
            link.setOnClickListener(linkListener);
            panel.addView(link);
        }
        LinearLayout buttons = row();
        // Each button appears only when its text is non-null; negative sits left of positive.
        if (negativeText != null) {
            buttons.addView(clickable(button(negativeText, GREY), negativeListener, DialogInterface.BUTTON_NEGATIVE));
        }
        if (positiveText != null) {
            buttons.addView(clickable(button(positiveText, BLUE), positiveListener, DialogInterface.BUTTON_POSITIVE));
        }
        panel.addView(buttons);
        setContentView(panel);
    }

    private Button clickable(Button b, final DialogInterface.OnClickListener listener, final int which) {
        b.setOnClickListener(v -> {
            if (listener != null) {
                // The listener gets this dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE and must
                // dismiss the dialog itself.
                listener.onClick(PromptDialog.this, which);
            } else {
                dismiss();
            }
        });
        return b;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        // Updates the view only once onCreate has built it; otherwise the text is used at
        // creation.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public CharSequence getMessage() {
        return message;
    }
}
