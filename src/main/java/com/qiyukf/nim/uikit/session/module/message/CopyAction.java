/*
 * Menu action that puts a message's text on the clipboard. Plain text messages copy their content,
 * and messages whose attachment implements Copyable copy the text that attachment supplies for the
 * session activity.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.common.ui.dialog.MenuDialog$OnItemClickListener;
import com.qiyukf.nim.uikit.common.util.sys.ClipboardUtil;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.attachment.message.Copyable;

final class CopyAction implements MenuDialog$OnItemClickListener {
    final MessageActionHandler owner;
    final IMMessage message;

    CopyAction(MessageActionHandler owner, IMMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onItemClick() {
        if (message.getMsgType() == MsgTypeEnum.text) {
            ClipboardUtil.copy(owner.module.session.activity, message.getContent());
        } else if (message.getAttachment() instanceof Copyable) {
            Copyable copyable = (Copyable)message.getAttachment();
            ClipboardUtil.copy(owner.module.session.activity, copyable.getCopyText(owner.module.session.activity));
        }
    }
}
