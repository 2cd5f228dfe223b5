/*
 * On each status change of a Ysf message, advances the session's stored evaluation state by one
 * step whenever the message's direction alternates from the last counted one.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.store.SessionStore;

class MessageStatusObserver implements Observer<IMMessage> {

    final ConsultSessionManager consultManager;

    MessageStatusObserver(ConsultSessionManager consultManager) {
        this.consultManager = consultManager;
    }

    @Override
    public void onEvent(IMMessage message) {
        if (message.getSessionType() == SessionTypeEnum.Ysf) {
            String sessionId = message.getSessionId();
            // States -1, set after a successful evaluation, and 4 end the counting.
            if (SessionStore.getEvaluationState(sessionId) == -1 || SessionStore.getEvaluationState(sessionId) == 4) {
                return;
            }

            // advance the state when the message alternates direction
            MsgDirectionEnum direction = message.getDirect();
            // Outgoing advances even states and incoming advances odd ones. Trace: 0, then out
            // gives 1, in gives 2, out gives 3, in gives 4, which stops. A second outgoing message
            // at 1 leaves it at 1.
            if (direction == MsgDirectionEnum.Out && SessionStore.getEvaluationState(sessionId) % 2 == 0
                    || direction == MsgDirectionEnum.In && SessionStore.getEvaluationState(sessionId) % 2 == 1) {
                SessionStore.setEvaluationState(sessionId, SessionStore.getEvaluationState(sessionId) + 1);
            }
        }
    }

}
