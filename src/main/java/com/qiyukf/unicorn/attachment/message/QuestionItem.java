/*
 * Holds one question, its answer and its id, filled by QuestionListAttachment.afterParse from each
 * element of "answer_list".
 */
package com.qiyukf.unicorn.attachment.message;

public final class QuestionItem {
    public String question;
    public String answer;
    public long id;
}
