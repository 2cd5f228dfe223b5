/*
 * Holds a non-200 consult response and passes it to handleConsultResponse when the manager's
 * handler runs it, 1000 ms after the notification arrived.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.unicorn.attachment.message.TransferAttachment;

final class DelayedResponseTask implements Runnable {

    final ConsultSessionManager consultManager;
    final TransferAttachment attachment;

    DelayedResponseTask(ConsultSessionManager consultManager, TransferAttachment attachment) {
        this.consultManager = consultManager;
        this.attachment = attachment;
    }

    @Override
    public void run() {
        consultManager.handleConsultResponse(attachment);
    }

}
