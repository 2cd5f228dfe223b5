/*
 * Stand-in for the chat SDK's TextViewHolder (not served): draws a text message (and any message shown as text).
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.widget.TextView;

import com.qiyukf.nim.uikit.session.emoji.EmojiUtil;
import com.qiyukf.unicorn.R;

public class TextViewHolder extends MsgViewHolderBase {
    protected TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_message_item_text;
    }

    @Override
    protected void bindViews() {
        textView = findView(R.id.message_item_text_body);
    }

    @Override
    protected void refreshView() {
        textView.setBackgroundResource(isReceivedMessage() ? R.drawable.ysf_message_left_bg : R.drawable.ysf_message_right_bg);
        textView.setText(getDisplayContent());
    }

    protected CharSequence getDisplayContent() {
        return EmojiUtil.replaceEmoji(context, message.getContent());
    }
}
