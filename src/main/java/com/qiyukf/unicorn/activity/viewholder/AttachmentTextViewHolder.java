/*
 * Shows a question message as text, taking the question from its QuestionAttachment and falling
 * back to an empty string when the attachment is null.
 */
package com.qiyukf.unicorn.activity.viewholder;

import com.qiyukf.nim.uikit.session.viewholder.TextViewHolder;
import com.qiyukf.unicorn.attachment.message.QuestionAttachment;

/**
 * 附带链接的文字：
 */
public class AttachmentTextViewHolder extends TextViewHolder {

    @Override
    protected final CharSequence getDisplayContent() {
        QuestionAttachment attachment = (QuestionAttachment) message.getAttachment();
        return attachment != null ? attachment.getQuestion() : "";
    }
}
