/*
 * Stand-in for the chat SDK's MenuDialog (not served): a dialog listing actions; choosing one closes it and runs the action.
 */
package com.qiyukf.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuDialog extends Dialog {
    private final LinearLayout list;

    public MenuDialog(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
    }

    public void addItem(int textResId, MenuDialog$OnItemClickListener listener) {
        addItem(getContext().getString(textResId), listener);
    }

    public void addItem(String text, final MenuDialog$OnItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setPadding(40, 30, 40, 30);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onItemClick();
            }
        });
        list.addView(item);
    }
}
