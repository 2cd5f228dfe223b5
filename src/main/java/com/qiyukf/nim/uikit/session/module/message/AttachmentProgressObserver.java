/*
 * Receives attachment transfer progress from the SDK. It finds the matching message in the
 * module's shared list by UUID, stores the fraction on the adapter and redraws only that row.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

final class AttachmentProgressObserver implements Observer<AttachmentProgress> {
    final MessageListModule module;

    AttachmentProgressObserver(MessageListModule module) {
        this.module = module;
    }

    @Override
    public final void onEvent(AttachmentProgress progress) {
        int index = module.indexOfUuid(progress.getUuid());
        // Progress for a message that is not in the list is skipped, because indexOfUuid returns
        // -1 for it.
        if (index >= 0 && index < module.messages.size()) {
            IMMessage item = module.messages.get(index);
            // Both counts are cast to float before dividing, so 512 of 2048 bytes gives 0.25; a
            // zero total yields a float NaN or infinity.
            float percent = ((float)progress.getTransferred()) / (float)progress.getTotal();
            module.adapter.putProgress(item, percent);
            module.refreshItem(index);
        }

    }
}
