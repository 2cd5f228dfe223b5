/*
 * Renders an options message as its intro text followed by one clickable line per option, each
 * wrapped in a LinkSpan. Automatic link detection on the view is switched off in bindViews, so
 * links in the intro are marked only by LinkHelper.
 */
package com.qiyukf.unicorn.activity.viewholder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.qiyukf.nim.uikit.session.emoji.EmojiUtil;
import com.qiyukf.nim.uikit.session.helper.LinkHelper;
import com.qiyukf.nim.uikit.session.viewholder.TextViewHolder;
import com.qiyukf.unicorn.attachment.message.OptionEntry;
import com.qiyukf.unicorn.attachment.message.OptionsAttachment;

/**
 * 链接列表
 */
public class LinkTextViewHolder extends TextViewHolder {

    @Override
    protected final void bindViews() {
        super.bindViews();
        // A mask of 0 turns off the view's own auto-linking of URLs, emails and phone numbers.
        textView.setAutoLinkMask(0);
    }

    @Override
    protected final CharSequence getDisplayContent() {
        OptionsAttachment attachment = (OptionsAttachment) message.getAttachment();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(attachment.getMessage())) {
            SpannableString emotionSpannable = EmojiUtil.replaceEmoji(
                    context, attachment.getMessage());
            builder.append(LinkHelper.addLinks(context, emotionSpannable));
        }

        if (attachment.getItems() != null) {
            for (OptionEntry item : attachment.getItems()) {
                // Every option goes on its own line. The span starts at the current length and
                // covers exactly the option label.
                builder.append("\r\n");
                int start = builder.length();
                int end = start + item.label.length();
                builder.append(item.label);
                builder.setSpan(new LinkSpan(this, item), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Once the options are no longer clickable, the touch highlight is made transparent, so
        // taps leave no coloured flash.
        if (!attachment.isClickable()) {
            textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }

        return builder;
    }

}
