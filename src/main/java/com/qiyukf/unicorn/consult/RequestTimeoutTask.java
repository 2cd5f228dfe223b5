/*
 * Runs when a consult request has had no response in time. It builds a TransferAttachment marked
 * as timed out, with the requesting session id as its exchange, the key handleConsultResponse uses
 * for timeoutTasks, and passes it on wrapped in a custom notification.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.nimlib.e.b;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.attachment.message.TransferAttachment;

final class RequestTimeoutTask implements Runnable {

    private String sessionId;
    private ConsultSource source;
    final ConsultSessionManager consultManager;

    RequestTimeoutTask(ConsultSessionManager consultManager, String sessionId, ConsultSource source) {
        this.consultManager = consultManager;

        this.sessionId = sessionId;
        this.source = source;
    }

    @Override
    public void run() {
        TransferAttachment attachment = new TransferAttachment();
        attachment.markTimeout();
        attachment.setExchange(sessionId);
        b.a(MessageBuilder.createCustomNotification(attachment));
    }

}
