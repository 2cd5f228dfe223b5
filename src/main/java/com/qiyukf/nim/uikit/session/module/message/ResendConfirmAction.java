/*
 * Confirm-dialog callback that resends the stored message through the owning handler once the user
 * agrees, reusing all of its resend steps.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialog$OnConfirmListener;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

final class ResendConfirmAction implements ConfirmDialog$OnConfirmListener {
    final MessageActionHandler owner;
    final IMMessage message;

    ResendConfirmAction(MessageActionHandler owner, IMMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onConfirm() {
        owner.resendMessage(message);
    }
}
