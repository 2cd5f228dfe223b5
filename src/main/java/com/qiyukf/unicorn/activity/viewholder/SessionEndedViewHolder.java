/*
 * Shows a notification line saying that the session with the attachment's session id has ended,
 * built from a fixed string rather than a resource.
 */
package com.qiyukf.unicorn.activity.viewholder;

import com.qiyukf.nim.uikit.session.viewholder.NotificationViewHolder;
import com.qiyukf.unicorn.attachment.message.EvaluateAttachment;

/**
 * 会话结束事件
 */

public class SessionEndedViewHolder extends NotificationViewHolder {

    @Override
    protected final String getDisplayContent() {

        EvaluateAttachment action = (EvaluateAttachment) message.getAttachment();
        return "会话 " + action.getSessionId() + " 已结束。";

    }
}
