/*
 * Tracks customer-service consult sessions of the Ysf session type. It sends consult requests,
 * records the staff assignment that comes back, and keeps the queue position and evaluation state.
 * The constructor registers the attachment parser, three observers and the view holder mappings.
 * Notifications then reach handleConsultResponse either directly or through DelayedResponseTask.
 * sessionInfos and timeoutTasks use the same session id as key, and a response carries that id
 * back as its exchange, so one response both cancels its request timeout and stores the
 * assignment. state exists only while queued: code 203 creates it, and cancelIdleTimer discards it
 * along with the waiting count.
 */
package com.qiyukf.unicorn.consult;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.qiyukf.nim.uikit.session.viewholder.ViewHolderFactory;
import com.qiyukf.nimlib.base.thread.HandlerFactory;
import com.qiyukf.nimlib.b_2;
import com.qiyukf.nimlib.k.f;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.unicorn.activity.viewholder.AttachmentTextViewHolder;
import com.qiyukf.unicorn.activity.viewholder.EvaluationViewHolder;
import com.qiyukf.unicorn.activity.viewholder.LinkListViewHolder;
import com.qiyukf.unicorn.activity.viewholder.LinkTextViewHolder;
import com.qiyukf.unicorn.activity.viewholder.RichTextViewHolder;
import com.qiyukf.unicorn.activity.viewholder.SessionEndedViewHolder;
import com.qiyukf.unicorn.activity.viewholder.StaffAssignedViewHolder;
import com.qiyukf.unicorn.AppConfig;
import com.qiyukf.unicorn.store.SessionStore;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.attachment.message.AttachmentParser;
import com.qiyukf.unicorn.attachment.message.CardAttachment;
import com.qiyukf.unicorn.attachment.message.EvaluateAttachment;
import com.qiyukf.unicorn.attachment.message.Menu;
import com.qiyukf.unicorn.attachment.message.MenuItem;
import com.qiyukf.unicorn.attachment.message.OptionEntry;
import com.qiyukf.unicorn.attachment.message.OptionsAttachment;
import com.qiyukf.unicorn.attachment.message.QuestionAttachment;
import com.qiyukf.unicorn.attachment.message.QuestionListAttachment;
import com.qiyukf.unicorn.attachment.message.TransferAttachment;
import com.qiyukf.unicorn.sessionparam.EvaluationAttachment;
import com.qiyukf.unicorn.sessionparam.FromParam;
import com.qiyukf.unicorn.sessionparam.SessionIdParam;
import com.qiyukf.unicorn.userinfo.AvatarUserInfo;
import com.qiyukf.unicorn.userinfo.CachedUserInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConsultSessionManager {

    /**
     * Runs the request timeout, idle notify and delayed response tasks, so all the manager's
     * timers share this one handler.
     */
    Handler handler;
    AttachmentParser attachmentParser;
    private ConsultSource source;
    ConsultListener listener;

    /**
     * Assigned sessions keyed by session id. An entry lives from a code 200 response until a
     * non-200 response, an end notification with a matching consultId, or clearSessions.
     */
    Map<String, SessionInfo> sessionInfos;

    /**
     * Queue state, set by a code 203 response and dropped by cancelIdleTimer; while it is null
     * getWaitingCount reports 0.
     */
    ConsultState state;
    /**
     * At most one pending RequestTimeoutTask per session id; requestConsult treats a present entry
     * as a request still awaiting its response.
     */
    Map<String, Runnable> timeoutTasks;

    /**
     * Evaluation menu; null means getEvaluation builds the default the next time it is read.
     */
    private Menu evaluation;
    /**
     * Evaluation message waiting for the user, set by the end-of-session notification and cleared
     * by every consult response or by a successful resubmission that is still current.
     */
    IMMessage pendingMessage;

    /**
     * While true, updateSaverMode never switches saver mode back to 0.
     */
    private boolean keepAlive;
    private CachedUserInfoProvider userInfoProvider;

    public ConsultSessionManager(Context context) {
        handler = HandlerFactory.newHandler(context);
        attachmentParser = AttachmentParser.getInstance();

        sessionInfos = new HashMap<>();
        timeoutTasks = new HashMap<>();

        userInfoProvider = new CachedUserInfoProvider();

        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(attachmentParser);
        // Observers are registered with true and never unregistered here; the observer fields are
        // already set because field initializers run before this constructor body.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveMessageObserver, true);

        // Maps each attachment type the consult flow produces to the view holder that renders it
        // in the message list.
        ViewHolderFactory.register(TransferAttachment.class, StaffAssignedViewHolder.class);
        ViewHolderFactory.register(EvaluateAttachment.class, SessionEndedViewHolder.class);
        ViewHolderFactory.register(EvaluationAttachment.class, EvaluationViewHolder.class);
        ViewHolderFactory.register(QuestionListAttachment.class, LinkListViewHolder.class);
        ViewHolderFactory.register(OptionsAttachment.class, LinkTextViewHolder.class);
        ViewHolderFactory.register(QuestionAttachment.class, AttachmentTextViewHolder.class);
        ViewHolderFactory.register(CardAttachment.class, RichTextViewHolder.class);
    }

    /**
     * Returns the last consult options message only while its attachment is still clickable; with
     * no such message, or a non-clickable one, it returns null.
     */
    public static IMMessage findCompletedMessage(String sessionId) {
        IMMessage msg = queryLastConsultMessage(sessionId);
        return msg == null || !((OptionsAttachment) msg.getAttachment()).isClickable() ? null : msg;
    }

    private boolean isTimeoutPending(String sessionId) {
        return timeoutTasks.containsKey(sessionId);
    }

    /**
     * Anchors at an empty message with time 0 and reads only the first element of the result. It
     * returns that message only when it has an OptionsAttachment; any exception during the lookup
     * leaves the list null, so the result is null.
     */
    static IMMessage queryLastConsultMessage(String sessionId) {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Ysf, 0);
        List msgs = null;
        try {
            msgs = f.a((com.qiyukf.nimlib.k.a_2) anchor, QueryDirectionEnum.QUERY_OLD, 1, true);
        } catch (Exception e) {
            // ignore
        }
        return msgs == null || msgs.isEmpty()
                || ((com.qiyukf.nimlib.k.a_2) msgs.get(0)).getAttachment() == null
                || !(((com.qiyukf.nimlib.k.a_2) msgs.get(0)).getAttachment() instanceof OptionsAttachment)
                ? null : (IMMessage) msgs.get(0);
    }

    /**
     * Restarts the 10 s idle task. Removing it before posting keeps a single copy queued, so
     * repeated calls push the deadline back instead of stacking tasks. Without queue state it does
     * nothing, and the task runs once per post.
     */
    final void startIdleTimer() {
        if (state != null) {
            if (state.idleTask == null) {
                state.idleTask = new IdleNotifyTask(this);
            }
            handler.removeCallbacks(state.idleTask);
            handler.postDelayed(state.idleTask, 10000L);
        }
    }

    /**
     * Removes any queued idle task and always drops the queue state, so getWaitingCount returns 0
     * afterwards even if state was already null.
     */
    final void cancelIdleTimer() {
        if (state != null && state.idleTask != null) {
            handler.removeCallbacks(state.idleTask);
        }
        state = null;
    }

    /**
     * Switches to saver mode 0 only when keepAlive is off, no session is assigned and nothing is
     * queued; the notification observer sets mode 1 on a code 200 assignment.
     */
    final void updateSaverMode() {
        if (!keepAlive && sessionInfos.size() == 0 && getWaitingCount() == 0) {
            NIMClient.getService(AuthService.class).changeSaverMode(0);
        }
    }

    /**
     * Returns 0 for an unknown session.
     */
    public final long getConsultId(String sessionId) {
        SessionInfo sessionInfo = sessionInfos.get(sessionId);
        return sessionInfo == null ? 0 : sessionInfo.consultId;
    }

    public final CachedUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public final void setPendingMessage(IMMessage pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    /**
     * Changes the existing attachment in place and sends it. The session's last message is read
     * before sending so the callback can tell whether this evaluation is still the newest one.
     */
    public final void resendEvaluation(IMMessage message, int score, String remark, RequestCallbackWrapper<Void> callback) {
        EvaluationAttachment attachment = (EvaluationAttachment) message.getAttachment();
        attachment.setScore(score);
        attachment.setRemark(remark);
        String sessionId = message.getSessionId();
        IMMessage last = NIMClient.getService(MsgService.class).queryLastMessage(sessionId, SessionTypeEnum.Ysf);
        MessageHelper.send(attachment, true).setCallback(new ResubmitEvaluationCallback(this, sessionId, message, last, callback));
    }

    public final void setSource(ConsultSource source) {
        this.source = source;
    }

    public final void setEvaluation(Menu evaluation) {
        this.evaluation = evaluation;
    }

    public final void setListener(ConsultListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a local message that EvaluationCallback saves only after a 200 result; the server is
     * sent the attachment, tagged with the session id stored for this session.
     */
    public final void sendEvaluation(String sessionId, int score, String remark, RequestCallbackWrapper<Void> callback) {
        EvaluationAttachment attachment = new EvaluationAttachment();
        attachment.setScore(score);
        attachment.setMenu(getEvaluation());
        attachment.setRemark(remark);
        attachment.setPlatform("android");
        attachment.setSessionId(SessionStore.getSessionId(sessionId));
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Ysf, attachment);
        // Marked success up front because it is stored only after the send has already succeeded.
        message.setStatus(MsgStatusEnum.success);
        MessageHelper.send(attachment, false).setCallback(new EvaluationCallback(this, sessionId, message, callback));
    }

    /**
     * Applies saver mode at once, so turning keep-alive off can drop to mode 0 immediately.
     */
    public final void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
        updateSaverMode();
    }

    /**
     * Sends a consult request when allowed and returns whether a request is now awaiting its
     * response, either the one just sent or an earlier one still pending.
     */
    public final boolean requestConsult(String sessionId, boolean isRobot, OptionEntry optionEntry) {
        int staffType = isRobot ? 1 : 0;
        long groupId = source == null ? 0 : source.groupId;
        long staffId = source == null ? 0 : source.staffId;

        // An option entry overrides the source's group and staff ids, both for the comparison
        // below and for the sent parameters.
        if (optionEntry != null) {
            groupId = optionEntry.getGroupId();
            staffId = optionEntry.getStaffId();
        }

        boolean request;
        SessionInfo sessionInfo = sessionInfos.get(sessionId);
        // Zero ids are ignored in this comparison. Example: source group 5, staff 0, existing
        // session in group 7. Staff 0 is skipped, group 5 differs from 7, so the request is sent
        // even while another is pending or the user is queued.
        if (sessionInfo != null && (staffId != 0 && staffId != sessionInfo.staffId
                || groupId != 0 && groupId != sessionInfo.groupId)) {
            // a different staff or group was asked for: request again right away
            request = true;
        } else {
            sessionInfo = sessionInfos.get(sessionId);
            // Otherwise a request needs either no session or a status-1 session with a robot
            // request, and also nothing in flight and no queue position.
            request = (sessionInfo == null || sessionInfo.status == 1 && staffType == 1)
                    && !isTimeoutPending(sessionId) && getWaitingCount() == 0;
        }

        if (request) {
            // Keyed by session id; handleConsultResponse removes it using the response's exchange.
            RequestTimeoutTask timeoutTask = new RequestTimeoutTask(this, sessionId, source);
            timeoutTasks.put(sessionId, timeoutTask);
            // The delay is 15 s or 3 s, depending on the boolean that check returns for the app
            // context.
            handler.postDelayed(timeoutTask, com.qiyukf.nimlib.l.e.b(com.qiyukf.nim.uikit.NimUIKit.getContext()) ? 15000 : 3000);
            // Also drops any queue state, so the new request starts from a waiting count of 0.
            cancelIdleTimer();

            FromParam fromParam = new FromParam();
            fromParam.setForeignId(SessionStore.getForeignId());
            fromParam.setBundleId(AppConfig.getContext().getPackageName());
            fromParam.setStaffType(staffType);
            if (source != null) {
                fromParam.setFromPage(source.uri);
                fromParam.setFromTitle(source.title);
                fromParam.setFromCustom(source.custom);
                // Source ids go in first; an option entry overwrites them just below.
                fromParam.setGroupId(source.groupId);
                fromParam.setStaffId(source.staffId);
            }
            fromParam.setFromType("Android");
            fromParam.setFromSubType(Build.BRAND + "$$" + Build.VERSION.RELEASE);
            fromParam.setFromIp(b_2.i());
            fromParam.setDefaultVersion();

            if (optionEntry != null) {
                fromParam.setStaffId(optionEntry.getStaffId());
                fromParam.setGroupId(optionEntry.getGroupId());
                fromParam.setEntryId(optionEntry.entryId);
            }

            MessageHelper.send(fromParam, false);

            if (listener != null) {
                listener.onConsultUpdated(optionEntry);
            }
        }

        // True right after a send. When no request was sent, it reflects whether an earlier
        // request is still pending.
        return isTimeoutPending(sessionId);
    }

    public final int getWaitingCount() {
        return state == null ? 0 : state.waitingCount;
    }

    public final int getSessionStatus(String sessionId) {
        SessionInfo sessionInfo = sessionInfos.get(sessionId);
        return sessionInfo == null ? 0 : sessionInfo.status;
    }

    /**
     * Sends one SessionIdParam carrying the consultId of each assigned session; null values are
     * skipped.
     */
    public final void syncSessions() {
        for (String sessionId : sessionInfos.keySet()) {
            SessionInfo sessionInfo = sessionInfos.get(sessionId);
            if (sessionInfo != null) {
                SessionIdParam sessionIdParam = new SessionIdParam();
                sessionIdParam.setSessionId(sessionInfo.consultId);
                MessageHelper.send(sessionIdParam, false);
            }
        }
    }

    /**
     * Also drops queue state through cancelIdleTimer; saver mode is left unchanged.
     */
    public final void clearSessions() {
        sessionInfos.clear();
        cancelIdleTimer();
    }

    /**
     * True only for status 1 with the evaluated flag set to 1; unknown sessions give false.
     */
    public final boolean canEvaluate(String sessionId) {
        SessionInfo sessionInfo = sessionInfos.get(sessionId);
        return sessionInfo != null && sessionInfo.status == 1 && sessionInfo.evaluated == 1;
    }

    public final IMMessage getPendingMessage() {
        return pendingMessage;
    }

    /**
     * Lazily builds a default menu of type 2 with two items valued 100 and 1. A code 200 response
     * replaces it with the server's menu, and if that menu is null the default is rebuilt on the
     * next call.
     */
    public final Menu getEvaluation() {
        if (evaluation == null) {
            List<MenuItem> satisfaction = new ArrayList<>();

            MenuItem satisfied = new MenuItem();
            satisfied.setValue(100);
            satisfied.setName("满意");
            satisfaction.add(satisfied);

            MenuItem dissatisfied = new MenuItem();
            dissatisfied.setValue(1);
            dissatisfied.setName("不满意");
            satisfaction.add(dissatisfied);

            evaluation = new Menu();
            evaluation.setType(2);
            evaluation.setItems(satisfaction);
        }

        return evaluation;
    }

    /**
     * Declared after the constructor but initialized before its body runs.
     */
    private Observer<CustomNotification> customNotificationObserver = new CustomNotificationObserver(this);
    private Observer<IMMessage> msgStatusObserver = new MessageStatusObserver(this);
    private Observer<List<IMMessage>> receiveMessageObserver = new ReceiveMessageObserver(this);

    /**
     * Applies a consult response, whether it arrived in a notification or was posted after a
     * delay, to the session map, the queue state and the pending message.
     */
    void handleConsultResponse(TransferAttachment attachment) {
        // The exchange is the session id the request was stored under, so this cancels the
        // matching timeout; a late or repeated response finds nothing to remove.
        Runnable task = timeoutTasks.remove(attachment.getExchange());
        if (task != null) {
            handler.removeCallbacks(task);
        }

        int code = attachment.getCode();
        if (code == 200) {
            // consultId comes from the response's session id; CustomNotificationObserver matches
            // end notifications against it.
            SessionInfo sessionInfo = new SessionInfo(attachment.getSessionId());
            sessionInfo.account = attachment.getStaffId();
            sessionInfo.nickname = attachment.getStaffName();
            sessionInfo.extra = attachment.getMessage();
            sessionInfo.status = attachment.getStaffType();
            sessionInfo.evaluated = attachment.getOperatorEnable();
            sessionInfo.staffId = attachment.getRealStaffId();
            sessionInfo.groupId = attachment.getGroupId();
            // The server menu replaces the shared evaluation menu and is also persisted for this
            // session.
            evaluation = attachment.getMenu();

            sessionInfos.put(attachment.getExchange(), sessionInfo);

            SessionStore.saveEvaluationMenu(attachment.getExchange(), evaluation);
            // Caches the staff name under the staff id so messages from that account show it.
            AvatarUserInfo userInfo = (AvatarUserInfo) userInfoProvider.getUserInfo(attachment.getStaffId());
            userInfo.setName(attachment.getStaffName());
        } else {
            // Any non-200 code drops the session; only code 203 then creates queue state with the
            // reported position.
            sessionInfos.remove(attachment.getExchange());
            if (code == 203) {
                state = new ConsultState();
                state.waitingCount = attachment.getBefore();
                startIdleTimer();
            }
        }

        // Codes 200 and 201 both end queueing; cancelIdleTimer drops state, so the waiting count
        // returns to 0.
        if (code == 200 || code == 201) {
            cancelIdleTimer();
        }

        // Cleared on every response, whatever the code.
        pendingMessage = null;
    }
}
