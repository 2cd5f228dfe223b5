/*
 * Processes batches of received Ysf messages. It records the staff avatar and account from
 * transfer attachments, sets the sender account on inbound messages and reports robot session ids
 * back. It then advances the evaluation state from the first message, with the same rule
 * MessageStatusObserver applies.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.nimlib.l.c;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.store.SessionStore;
import com.qiyukf.unicorn.attachment.message.OptionsAttachment;
import com.qiyukf.unicorn.attachment.message.TransferAttachment;
import com.qiyukf.unicorn.sessionparam.SessionTransferAttachment;

import java.util.List;

class ReceiveMessageObserver implements Observer<List<IMMessage>> {

    final ConsultSessionManager consultManager;

    ReceiveMessageObserver(ConsultSessionManager consultManager) {
        this.consultManager = consultManager;
    }

    @Override
    public void onEvent(List<IMMessage> messages) {
        // Only the first message's session type is checked, and the whole batch is then handled as
        // Ysf; an empty list would throw here.
        IMMessage message = messages.get(0);
        if (message.getSessionType() == SessionTypeEnum.Ysf) {
            for (IMMessage item : messages) {
                int type = MessageHelper.getSenderType(item);
                TransferAttachment attachment;
                if (item.getAttachment() instanceof TransferAttachment) {
                    attachment = (TransferAttachment) item.getAttachment();
                    SessionStore.saveStaffAvatar(attachment.getStaffId(), attachment.getIconUrl());
                    SessionStore.setStaffAccount(attachment.getStaffId());
                }
                // Inbound messages other than options get a sender. Sender type 2 gets the fixed
                // robot account; others get the assigned session's staff account, or the stored
                // staff account when no session is assigned.
                if (item.getDirect() == MsgDirectionEnum.In && !(item.getAttachment() instanceof OptionsAttachment)) {
                    SessionInfo sessionInfo = consultManager.sessionInfos.get(item.getSessionId());
                    if (type == 2) {
                        item.setFromAccount("QIYU_ROBOT");
                    } else {
                        item.setFromAccount(sessionInfo == null ? SessionStore.getStaffAccount() : sessionInfo.account);
                    }
                    NIMClient.getService(MsgService.class).updateMessage(item, false);
                }

                // For inbound robot messages, the value c.d returns for the msgSessionId key is
                // sent back in a SessionTransferAttachment with 1 and saved as the robot session
                // id.
                if (item.getDirect() == MsgDirectionEnum.In && type == 2) {
                    String sessionId = c.d(item.getExtension(), "msgSessionId");
                    MessageHelper.send(new SessionTransferAttachment(sessionId, 1), true);
                    SessionStore.setRobotSessionId(sessionId);
                }
            }

            // Only the first message of the batch moves the evaluation state, and by one step at
            // most.
            message = messages.get(0);
            String sessionId = message.getSessionId();
            if (SessionStore.getEvaluationState(sessionId) == -1 || SessionStore.getEvaluationState(sessionId) == 4) {
                return;
            }

            MsgDirectionEnum direction = message.getDirect();
            if (direction == MsgDirectionEnum.Out && SessionStore.getEvaluationState(sessionId) % 2 == 0
                    || direction == MsgDirectionEnum.In && SessionStore.getEvaluationState(sessionId) % 2 == 1) {
                SessionStore.setEvaluationState(sessionId, SessionStore.getEvaluationState(sessionId) + 1);
            }
        }
    }

}
