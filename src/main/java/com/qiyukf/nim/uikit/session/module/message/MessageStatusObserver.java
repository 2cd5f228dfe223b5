/*
 * Copies SDK status updates onto the matching message in the module's list and redraws its row.
 * Updates for other sessions or for unknown UUIDs are ignored.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.attachment.AudioAttachment;
import com.qiyukf.unicorn.attachment.message.OptionsAttachment;
import com.qiyukf.unicorn.sessionparam.EvaluationAttachment;

final class MessageStatusObserver implements Observer<IMMessage> {
    final MessageListModule module;

    MessageStatusObserver(MessageListModule module) {
        this.module = module;
    }

    @Override
    public final void onEvent(IMMessage message) {
        if (module.isSameSession(message)) {
            int index = module.indexOfUuid(message.getUuid());
            if (index >= 0 && index < module.messages.size()) {
                IMMessage item = module.messages.get(index);
                // The listed object is updated rather than replaced, so the adapter keeps the same
                // instance.
                item.setStatus(message.getStatus());
                item.setAttachStatus(message.getAttachStatus());
                // Only audio, options and evaluation attachments are replaced with the incoming
                // one; other attachments keep their local object.
                if (item.getAttachment() instanceof AudioAttachment || item.getAttachment() instanceof OptionsAttachment || item.getAttachment() instanceof EvaluationAttachment) {
                    item.setAttachment(message.getAttachment());
                }

                module.refreshItem(index);
            }

        }
    }
}
