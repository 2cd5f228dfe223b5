/*
 * Builds the text for a question-list message: an optional label, the candidate questions as
 * clickable lines, and an optional operator hint. Emoji are replaced and links are detected in the
 * free text. Each question line carries a SendMessageSpan, so tapping it sends that question back
 * into the session.
 */
package com.qiyukf.unicorn.activity.viewholder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.qiyukf.nim.uikit.common.util.string.StringUtil;
import com.qiyukf.nim.uikit.session.emoji.EmojiUtil;
import com.qiyukf.nim.uikit.session.helper.LinkHelper;
import com.qiyukf.nim.uikit.session.viewholder.TextViewHolder;
import com.qiyukf.unicorn.attachment.message.QuestionListAttachment;
import com.qiyukf.unicorn.attachment.message.QuestionItem;

import java.util.List;

/**
 * 链接列表
 */
public class LinkListViewHolder extends TextViewHolder {

    @Override
    protected final CharSequence getDisplayContent() {
        QuestionListAttachment attachment = (QuestionListAttachment) message.getAttachment();
        List<QuestionItem> links = attachment.getItems();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 没有标题且只有一条链接时，直接展示该链接的内容
        if (TextUtils.isEmpty(attachment.getAnswerLabel())
                && links != null
                && links.size() == 1
                && !TextUtils.isEmpty(links.get(0).answer)) {
            SpannableString emotionSpannable = EmojiUtil.replaceEmoji(context, links.get(0).answer);
            builder.append(LinkHelper.addLinks(context, emotionSpannable));
        } else {
            if (!TextUtils.isEmpty(attachment.getAnswerLabel())) {
                SpannableString emotionSpannable = EmojiUtil.replaceEmoji(context,
                        attachment.getAnswerLabel());
                builder.append(LinkHelper.addLinks(context, emotionSpannable));
            }

            if (links != null) {
                for (QuestionItem item : links) {
                    // Each question starts on a new line, including the first one, which follows
                    // the label.
                    builder.append("\r\n");
                    // Span bounds are taken before appending. For example, a builder length of 10
                    // and question "abc" give a span from 10 to 13, covering exactly the appended
                    // text.
                    int start = builder.length();
                    int end = start + item.question.length();
                    builder.append(item.question);
                    // Exclusive-exclusive keeps text appended right after the question, such as
                    // the next line break, out of the span.
                    builder.setSpan(new SendMessageSpan(this, item.id, item.question), start,
                            end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!TextUtils.isEmpty(attachment.getOperatorHint())) {
            // The line break is added only when something comes before the hint, so a hint on its
            // own has no leading blank line.
            if (builder.length() > 0) {
                builder.append("\r\n");
            }
            // The hint is HTML-unescaped before emoji replacement and link detection.
            String description = StringUtil.unescapeHtml(attachment
                    .getOperatorHint());
            SpannableString spannable = EmojiUtil.replaceEmoji(context,
                    description);
            builder.append(LinkHelper.addLinks(context, spannable));
        }

        return builder;
    }
}
