/*
 * Menu action for the resend item. If the message is still in the module's list, it asks for
 * confirmation, and ResendConfirmAction carries out the resend.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialog;
import com.qiyukf.nim.uikit.common.ui.dialog.MenuDialog$OnItemClickListener;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;

final class ResendAction implements MenuDialog$OnItemClickListener {
    final MessageActionHandler owner;
    final IMMessage message;

    ResendAction(MessageActionHandler owner, IMMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onItemClick() {
        // A message that is no longer in the list, where indexOfUuid returns -1, is silently
        // ignored.
        if (owner.module.indexOfUuid(message.getUuid()) >= 0) {
            ResendConfirmAction action = new ResendConfirmAction(owner,message);
            ConfirmDialog.create(owner.module.session.activity, owner.module.session.activity.getString(R.string.ysf_re_send_message), action).show();
        }

    }
}
