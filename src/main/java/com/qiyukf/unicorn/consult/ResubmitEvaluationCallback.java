/*
 * Finishes resendEvaluation. On a 200 result it marks the session evaluated, sets its evaluation
 * state to -1 and updates the stored status of the sent message. The listener is told the consult
 * ended, and on success the pending message is also cleared, only when the evaluation is current.
 * Current means its session id equals the one stored for the session, or the sent message was the
 * session's last message before resending. The caller's callback always receives the original
 * result last.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.store.SessionStore;
import com.qiyukf.unicorn.sessionparam.EvaluationAttachment;

final class ResubmitEvaluationCallback extends RequestCallbackWrapper<Void> {

    final ConsultSessionManager consultManager;
    final RequestCallbackWrapper<Void> callback;

    final String sessionId;
    final IMMessage sentMessage;
    final IMMessage queriedMessage;

    ResubmitEvaluationCallback(ConsultSessionManager consultManager, String sessionId, IMMessage sentMessage,
                               IMMessage queriedMessage, RequestCallbackWrapper<Void> callback) {
        this.consultManager = consultManager;

        this.sessionId = sessionId;
        this.sentMessage = sentMessage;
        this.queriedMessage = queriedMessage;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        if (code == 200) {
            SessionStore.setEvaluated(sessionId, true);
            SessionStore.setEvaluationState(sessionId, -1);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(sentMessage, true);
            // Example: stored id 42 and attachment id 42 make it current even if newer messages
            // followed. With stored id 43 it counts only if the sent message was the last one
            // queried.
            if (SessionStore.getSessionId(sessionId) == ((EvaluationAttachment) sentMessage.getAttachment()).getSessionId()
                    || sentMessage.isTheSame(queriedMessage)) {
                consultManager.setPendingMessage(null);
                if (consultManager.listener != null) {
                    consultManager.listener.onConsultEnded();
                }
            }
        } else {
            if (SessionStore.getSessionId(sessionId) == ((EvaluationAttachment) sentMessage.getAttachment()).getSessionId()
                    || sentMessage.isTheSame(queriedMessage)) {
                if (consultManager.listener != null) {
                    consultManager.listener.onConsultEnded();
                }
            }
        }

        callback.onResult(code, result, exception);
    }

}
