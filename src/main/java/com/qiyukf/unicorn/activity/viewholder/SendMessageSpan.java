/*
 * Clickable span for one question in a question list; tapping it sends the question into the same
 * session through the adapter's container. When the session status is 1, the question goes as a
 * custom QuestionAttachment message carrying its id. Otherwise it goes as a plain text message
 * marked as already successful.
 */
package com.qiyukf.unicorn.activity.viewholder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.attachment.message.QuestionAttachment;

final class SendMessageSpan extends ClickableSpan {

    private long questionId;

    private String text;

    final LinkListViewHolder owner;

    SendMessageSpan(LinkListViewHolder owner, long questionId, String text) {
        this.owner = owner;
        this.questionId = questionId;
        this.text = text;
    }

    @Override
    public final void onClick(View widget) {
        if (UnicornImpl.getSessionManager().getSessionStatus(owner.message.getSessionId()) ==1) {
            QuestionAttachment att = new QuestionAttachment();
            att.setQuestionId(questionId);
            att.setQuestion(text);
            IMMessage msg = MessageBuilder.createCustomMessage(owner.message.getSessionId(),
                    owner.message.getSessionType(), att);
            owner.getAdapter().getContainer().sendMessage(msg);
        } else {
            IMMessage textMsg = MessageBuilder.createTextMessage(owner.message.getSessionId(),
                    owner.message.getSessionType(), text);
            textMsg.setStatus(MsgStatusEnum.success);
            owner.getAdapter().getContainer().sendMessage(textMsg);
        }

    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Only the colour is set and super is not called, so the link colour is applied without
        // the base ClickableSpan styling.
        ds.setColor(ds.linkColor);
    }
}
