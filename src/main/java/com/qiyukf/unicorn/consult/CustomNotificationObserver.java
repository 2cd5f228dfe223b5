/*
 * Handles custom notifications of the Ysf session type by their attachment type: consult
 * responses, end-of-session notices, queue tips and options menus. It changes the manager's
 * session map, timers, queue state and pending message directly. Notifications of other session
 * types and content the parser returns null for are ignored, and any other attachment type matches
 * no case and has no effect.
 */
package com.qiyukf.unicorn.consult;

import com.qiyukf.nimlib.e.b;
import com.qiyukf.nimlib.k.c;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.store.SessionStore;
import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.message.EvaluateAttachment;
import com.qiyukf.unicorn.attachment.message.OptionsAttachment;
import com.qiyukf.unicorn.attachment.message.TipAttachment;
import com.qiyukf.unicorn.attachment.message.TransferAttachment;
import com.qiyukf.unicorn.sessionparam.EvaluationAttachment;

import java.util.ArrayList;
import java.util.Map;

final class CustomNotificationObserver implements Observer<CustomNotification> {

    final ConsultSessionManager consultManager;

    CustomNotificationObserver(ConsultSessionManager consultManager) {
        this.consultManager = consultManager;
    }

    @Override
    public void onEvent(CustomNotification customNotification) {
        if (customNotification.getSessionType() == SessionTypeEnum.Ysf) {
            String content = customNotification.getContent();
            com.qiyukf.nimlib.log.FileLogger.debug("test", "receive custom notification: " + content);

            BaseAttachment attachment = consultManager.attachmentParser.parse(content);
            if (attachment == null) {
                return;
            }

            switch (attachment.getType()) {
                case 2: {
                    TransferAttachment transferAttachment = (TransferAttachment) attachment;
                    // A 200 assignment is applied at once and saver mode is set to 1. Any other
                    // code is applied 1000 ms later through DelayedResponseTask on the manager's
                    // handler.
                    if (transferAttachment.getCode() == 200) {
                        consultManager.handleConsultResponse(transferAttachment);

                        NIMClient.getService(AuthService.class).changeSaverMode(1);
                    } else {
                        consultManager.handler.postDelayed(new DelayedResponseTask(consultManager, transferAttachment), 1000);
                    }
                }
                break;
                case 6: {
                    EvaluateAttachment evalAttachment = (EvaluateAttachment) attachment;
                    long sessionId = evalAttachment.getSessionId();
                    // Removes the first session whose consultId matches. Breaking right after the
                    // remove keeps the iterator from being used again on the changed map.
                    for (Map.Entry<String, SessionInfo> entry : consultManager.sessionInfos.entrySet()) {
                        if (entry.getValue().consultId == sessionId) {
                            consultManager.sessionInfos.remove(entry.getKey());
                            break;
                        }
                    }

                    // With a session gone, saver mode may drop to 0.
                    consultManager.updateSaverMode();

                    sessionId = evalAttachment.getSessionId();
                    // With the evaluate flag at 1, an inbound evaluation message with score -1 in
                    // session "-1" is stored at the notification's time and kept as the pending
                    // message.
                    if (evalAttachment.getEvaluate() == 1) {
                        EvaluationAttachment evaluation = new EvaluationAttachment();
                        evaluation.setScore(-1);
                        evaluation.setMenu(consultManager.getEvaluation());
                        evaluation.setPlatform("android");
                        evaluation.setSessionId(sessionId);
                        IMMessage message = MessageBuilder.createCustomMessage("-1", SessionTypeEnum.Ysf, evaluation);
                        message.setDirect(MsgDirectionEnum.In);
                        message.setStatus(MsgStatusEnum.success);
                        message.setTime(customNotification.getTime());
                        NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);

                        consultManager.pendingMessage = message;

                        ArrayList<com.qiyukf.nimlib.k.a_2> messages = new ArrayList<>();
                        messages.add((com.qiyukf.nimlib.k.a_2) message);
                        b.a(c.a(messages, ""));
                    }
                }
                break;
                case 15:
                    TipAttachment tipAttachment = (TipAttachment) attachment;
                    if (tipAttachment.getCode() == 200) {
                        // Queue updates apply only while state exists: a 200 tip refreshes the
                        // waiting count and restarts the idle timer.
                        if (consultManager.state != null) {
                            consultManager.state.waitingCount = tipAttachment.getBefore();
                            consultManager.startIdleTimer();
                        }
                    } else {
                        // Any other tip code ends queueing and drops state.
                        consultManager.cancelIdleTimer();
                    }
                    break;
                case 90:
                    OptionsAttachment optionsAttachment = (OptionsAttachment) attachment;
                    // An options menu answers the request stored under "-1", so that request's
                    // timeout is cancelled.
                    Runnable task = consultManager.timeoutTasks.remove("-1");
                    if (task != null) {
                        consultManager.handler.removeCallbacks(task);
                    }
                    SessionStore.saveStaffAvatar("-1", optionsAttachment.getIconUrl());
                    // If the last "-1" message already holds options, its attachment is replaced
                    // and its status updated; otherwise a new inbound message from "-1" is saved.
                    IMMessage message = ConsultSessionManager.queryLastConsultMessage("-1");
                    if (message != null) {
                        message.setAttachment(optionsAttachment);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);
                    } else {
                        message = MessageBuilder.createCustomMessage("-1", SessionTypeEnum.Ysf, optionsAttachment);
                        message.setDirect(MsgDirectionEnum.In);
                        message.setStatus(MsgStatusEnum.success);
                        message.setTime(customNotification.getTime());
                        message.setFromAccount("-1");
                        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
                    }
                    break;
            }
        }
    }

}
