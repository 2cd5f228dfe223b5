/*
 * Finishes sendEvaluation. On a 200 result it marks the session evaluated, sets its evaluation
 * state to -1 so the message observers stop counting, and stores the prepared message locally. The
 * listener's onConsultEnded fires for every result code.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.store.SessionStore;

final class EvaluationCallback extends RequestCallbackWrapper<Void> {

    final ConsultSessionManager consultManager;
    final RequestCallbackWrapper<Void> callback;

    final String sessionId;
    final IMMessage message;

    EvaluationCallback(ConsultSessionManager consultManager, String sessionId, IMMessage message,
                       RequestCallbackWrapper<Void> callback) {
        this.consultManager = consultManager;

        this.sessionId = sessionId;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Void result, Throwable exception) {
        if (code == 200) {
            SessionStore.setEvaluated(sessionId, true);
            SessionStore.setEvaluationState(sessionId, -1);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
            if (consultManager.listener != null) {
                consultManager.listener.onConsultEnded();
            }
        } else {
            if (consultManager.listener != null) {
                consultManager.listener.onConsultEnded();
            }
        }

        // Called on every result, so callers must pass a non-null callback; it receives the
        // original code, result and exception.
        callback.onResult(code, result, exception);
    }

}
