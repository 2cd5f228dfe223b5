/*
 * Stand-in for the chat SDK's NotificationViewHolder (not served): draws a notice in the middle of the list.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.widget.TextView;

import com.qiyukf.unicorn.R;

public class NotificationViewHolder extends MsgViewHolderBase {
    protected TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_notification;
    }

    @Override
    protected void bindViews() {
        textView = findView(R.id.message_item_notification_label);
    }

    @Override
    protected void refreshView() {
        textView.setText(getDisplayContent());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    protected CharSequence getDisplayContent() {
        return message.getContent();
    }
}
