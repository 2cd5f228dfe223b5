/*
 * Clickable span for one option of an OptionsAttachment message. The first tap while the
 * attachment is clickable disables it, updates the stored message status and requests a consult
 * with that option. The attachment's clickable state also sets the colour, so the option is drawn
 * gray once clicking is disabled.
 */
package com.qiyukf.unicorn.activity.viewholder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.attachment.message.OptionEntry;
import com.qiyukf.unicorn.attachment.message.OptionsAttachment;

final class LinkSpan extends ClickableSpan {

    private OptionEntry item;

    private OptionsAttachment attachment;

    final LinkTextViewHolder owner;

    public LinkSpan(LinkTextViewHolder owner, OptionEntry item) {
        this.owner = owner;
        this.attachment = (OptionsAttachment) owner.message.getAttachment();
        this.item = item;
    }

    @Override
    public final void onClick(View widget) {
        if (attachment.isClickable()) {
            // Disabling before the request means later taps on this attachment do nothing.
            attachment.disableClick();
            NIMClient.getService(MsgService.class).updateIMMessageStatus(owner.message, true);
            UnicornImpl.getSessionManager().requestConsult(owner.message.getSessionId(), true, item);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Options are drawn without an underline; the colour is the link colour while clickable
        // and gray afterwards.
        ds.setUnderlineText(false);
        ds.setColor(attachment.isClickable() ? ds.linkColor : owner.context.getResources().getColor(R.color.ysf_gray_999999));
    }
}
