/*
 * Confirm-dialog callback that starts downloading the chosen message's attachment through the SDK
 * message service once the user agrees.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialog$OnConfirmListener;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;

final class DownloadConfirmAction implements ConfirmDialog$OnConfirmListener {
    final MessageActionHandler owner;
    final IMMessage message;

    DownloadConfirmAction(MessageActionHandler owner, IMMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onConfirm() {
        // Messages whose attachment is missing or is not a FileAttachment are ignored, so
        // confirming does nothing for them.
        if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }
}
