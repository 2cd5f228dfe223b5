/*
 * Holds a question list message of type 60. The reflective parse fills the answer label, the raw
 * "answer_list" string and an operator hint, and afterParse turns that string into QuestionItem
 * objects. getCopyText builds the display text from these fields, and the notification text reuses
 * it. The message also counts toward unread.
 */
package com.qiyukf.unicorn.attachment.message;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.nimlib.l.c;
import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问题列表
 */

@AttachmentType(60)
public class QuestionListAttachment extends BaseAttachment implements Copyable {

    @JsonField("answer_label")
    private String answerLabel;

    /**
     * answerList stays a raw string and is re-parsed into items by afterParse.
     */
    @JsonField("answer_list")
    private String answerList;

    @JsonField("operator_hint_desc")
    private String operatorHintDesc;

    /**
     * items has no annotation, so toJson does not write it; it is rebuilt on every parse.
     */
    private List<QuestionItem> items;

    @Override
    public final void afterParse() {
        JSONArray list = c.b(answerList);
        // When c.b returns null, items stays null, and the copy text then has only the label and
        // the hint.
        if (list != null) {
            items = new ArrayList<QuestionItem>(list.length());

            for (int i = 0; i < list.length(); ++i) {
                JSONObject item = c.b(list, i);
                QuestionItem qi = new QuestionItem();
                qi.id = c.b(item, "id");
                qi.question = c.d(item, "question");
                qi.answer = c.d(item, "answer");
                items.add(qi);
            }
        }
    }

    public final String getAnswerLabel() {
        return answerLabel;
    }

    @Override
    public boolean countToUnread() {
        return true;
    }

    public final String getOperatorHint() {
        return operatorHintDesc;
    }

    public final List<QuestionItem> getItems() {
        return items;
    }

    @Override
    public String getCopyText(Context context) {
        StringBuilder sb = new StringBuilder();
        // With no label and exactly one item, the copy text is that item's answer rather than its
        // question; for example, a single answer "Reset in settings" copies as just that text.
        if (TextUtils.isEmpty(answerLabel) && items != null && items.size() == 1) {
            sb.append(items.get(0).answer);
        } else {
            // Otherwise the label comes first, then each question on its own CRLF-prefixed line.
            if (!TextUtils.isEmpty(answerLabel)) {
                sb.append(answerLabel);
            }
            if (items != null) {
                for (QuestionItem item : items) {
                    sb.append("\r\n");
                    sb.append(item.question);
                }
            }

        }
        if (!TextUtils.isEmpty(operatorHintDesc)) {
            // The separator is added only when text already exists, so a hint on its own has no
            // leading line break.
            if (sb.length() > 0) {
                sb.append("\r\n");
            }
            sb.append(operatorHintDesc);
        }

        return com.qiyukf.nim.uikit.session.emoji.EmojiUtil.replaceEmoji(context, sb.toString()).toString();
    }

    @Override
    public String getNotifyContent(Context context, String content) {
        // The notification shows the same emoji-replaced text as copying.
        return getCopyText(context);
    }

}
