/*
 * Holds a single question message of type 63 with a question id and text, which BaseAttachment's
 * reflection parses and packs. The setters let one be built before toJson. The copy text is the
 * question exactly as stored, so it is null when never set.
 */
package com.qiyukf.unicorn.attachment.message;

import android.content.Context;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

/**
 * 问题消息
 */
@AttachmentType(63)
public class QuestionAttachment extends BaseAttachment implements Copyable {

    /**
     * This long field goes through the long branch of the base parse and is written as a number by
     * toJson.
     */
    @JsonField("questionid")
    private long questionId;

    @JsonField("question")
    private String question;

    public final void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final String getQuestion() {
        return question;
    }

    @Override
    public String getCopyText(Context context) {
        return question;
    }
}
