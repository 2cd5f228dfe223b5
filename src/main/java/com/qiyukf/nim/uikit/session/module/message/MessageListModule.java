/*
 * Drives a chat session's message list. It owns the message list shared with the adapter, the
 * loader and the SDK observers, wires up the list view and its listeners, and updates rows as
 * messages arrive, change status or report transfer progress. The constructor builds the observers
 * and then calls init, which registers them with the SDK and the session state manager. release
 * must be called to unregister them and drop pending handler work. Observer-driven UI changes go
 * through runOnUiThread tasks that redraw either one row or the whole list.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.nim.uikit.ImageLoaderHelper;
import com.qiyukf.nim.uikit.common.adapter.AdapterDelegate;
import com.qiyukf.nim.uikit.common.adapter.BaseViewHolder;
import com.qiyukf.nim.uikit.common.ui.listview.AutoRefreshListView$RefreshMode;
import com.qiyukf.nim.uikit.common.ui.listview.ListViewUtil;
import com.qiyukf.nim.uikit.common.ui.listview.MessageListView;
import com.qiyukf.nim.uikit.common.util.sys.ScreenUtil;
import com.qiyukf.nim.uikit.session.module.ModuleContainer;
import com.qiyukf.nim.uikit.session.viewholder.ViewHolderFactory;
import com.qiyukf.nim.uikit.state.SessionState$Listener;
import com.qiyukf.nim.uikit.state.SessionStateManager;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.AppConfig;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.store.SessionStore;

import java.util.ArrayList;
import java.util.List;

public final class MessageListModule implements AdapterDelegate {
    View tipsBar;
    ImageView backgroundView;
    MessageListView messageListView;
    MessageAdapter adapter;
    List<IMMessage> messages;
    ModuleContainer session;
    private TextView tipsLabel;
    private ImageView tipsIndicator;
    boolean autoTransform;
    Observer<IMMessage> messageStatusObserver;
    Observer<AttachmentProgress> attachmentProgressObserver;
    private SessionState$Listener sessionListener;
    private View rootView;
    private Handler handler;
    private AudioTipsHelper audioTipsHelper;
    private boolean isLocalOnly;
    private boolean isLoadFromNewest;
    private Runnable hideTipsTask;

    public MessageListModule(ModuleContainer session, View rootView) {
        this(session, rootView, (byte) 0);
    }

    private MessageListModule(ModuleContainer session, View rootView, byte unused) {
        autoTransform = false;
        // The observers and the hide task are built before init runs, because init registers and
        // uses them.
        messageStatusObserver = new MessageStatusObserver(this);
        attachmentProgressObserver = new AttachmentProgressObserver(this);
        hideTipsTask = new HideTipsTask(this);
        this.session = session;
        this.rootView = rootView;
        isLocalOnly = false;
        isLoadFromNewest = false;
        init();
    }

    private void init() {
        messages = new ArrayList<>();
        // The adapter receives this same list instance, so changes made through messages appear
        // once the adapter is notified.
        adapter = new MessageAdapter(session.activity, messages, this);
        adapter.setEventListener(new MessageActionHandler(this, (byte) 0));
        backgroundView = (ImageView) rootView.findViewById(R.id.message_activity_background);
        messageListView = (MessageListView) rootView.findViewById(R.id.messageListView);
        messageListView.requestDisallowInterceptTouchEvent(true);
        // With both flags as set in the constructor, the list only refreshes from the start, which
        // asks the loader for older pages.
        if (isLocalOnly && !isLoadFromNewest) {
            messageListView.setMode(AutoRefreshListView$RefreshMode.BOTH);
        } else {
            messageListView.setMode(AutoRefreshListView$RefreshMode.START);
        }

        // setOverScrollMode exists only from API level 9, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            messageListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        messageListView.setMessageAdapter(adapter);
        messageListView.setOnListViewEventListener(new ListScrollListener(this));
        // Creating the loader starts its first query at once, so the list view and adapter must
        // already be set up.
        messageListView.setOnRefreshListener(new MessageLoader(this, isLoadFromNewest));

        handler = new Handler();
        if (!isLocalOnly) {
            audioTipsHelper = new AudioTipsHelper(session.activity, rootView, messageListView, handler);
        }

        // Registration happens here; release unregisters the same observer objects.
        observeMessages(true);
        tipsBar = rootView.findViewById(R.id.play_audio_mode_tips_bar);
        tipsLabel = (TextView) rootView.findViewById(R.id.play_audio_mode_tips_label);
        tipsIndicator = (ImageView) rootView.findViewById(R.id.play_audio_mode_tips_indicator);
        UICustomization uiCustomization = AppConfig.getOptions().uiCustomization;
        // With no customization, or a divider height of zero or less, the list keeps its default
        // divider.
        if (uiCustomization != null && uiCustomization.msgListViewDividerHeight > 0) {
            messageListView.setDividerHeight(uiCustomization.msgListViewDividerHeight);
        }
    }

    /**
     * Linear search that returns the first index whose UUID equals the given one, or -1 if none
     * does; TextUtils.equals treats two nulls as equal. Observers and actions use it to find their
     * row.
     */
    final int indexOfUuid(String uuid) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getUuid(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * One method both registers and unregisters, depending on the flag. The session listener is
     * created once and reused, so removal passes the same instance that was added.
     */
    private void observeMessages(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeAttachmentProgress(attachmentProgressObserver, register);
        if (register) {
            if (sessionListener == null) {
                sessionListener = new SessionStateListener(this);
            }

            SessionStateManager.addListener(sessionListener);
        } else if (sessionListener != null) {
            SessionStateManager.removeListener(sessionListener);
        }
    }

    final void refreshItem(int index) {
        // runOnUiThread runs the task at once when called on the UI thread and posts it otherwise,
        // so SDK callbacks can call this from any thread.
        session.activity.runOnUiThread(new ItemRefreshTask(this, index));
    }

    @Override
    public final int getViewTypeCount() {
        return ViewHolderFactory.getViewTypeCount();
    }

    @Override
    public final Class<? extends BaseViewHolder> getViewHolderClass(int messageIndex) {
        return ViewHolderFactory.getViewHolderClass(messages.get(messageIndex));
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Switching sessions empties the shared list and installs a fresh loader, whose constructor
     * queries the first page for the new session.
     */
    public final void setSession(ModuleContainer sessionItem) {
        session = sessionItem;
        messages.clear();
        messageListView.setOnRefreshListener(new MessageLoader(this, isLoadFromNewest));
    }

    /**
     * The shared list grows by one while the adapter receives only the new message in a
     * one-element list; then the view redraws and scrolls to the end.
     */
    public final void addMessage(IMMessage message) {
        messages.add(message);
        List<IMMessage> msgList = new ArrayList<>(1);
        msgList.add(message);
        adapter.updateMessageList(msgList, false, true);
        adapter.notifyDataSetChanged();
        ListViewUtil.scrollToBottom(messageListView);
    }

    /**
     * A loadable URL wins over a color. A zero color counts as none, so with neither the
     * background view is hidden, and a failed image load leaves the view as it was.
     */
    public final void loadBackground(String url, int color) {
        if (url != null && ImageLoaderHelper.canLoadImage(url)) {
            ImageLoaderHelper.loadImage(url, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(), new BackgroundImageLoader(this));
        } else if (color != 0) {
            backgroundView.setBackgroundColor(color);
        } else {
            backgroundView.setVisibility(View.GONE);
        }
    }

    public final boolean isSameSession(IMMessage message) {
        // Both session type and ID must match, and a message with a null session ID never matches.
        return message.getSessionType() == session.sessionType && message.getSessionId() != null && message.getSessionId().equals(session.sessionId);
    }

    /**
     * The parameter shadows the field, so this.messages is the shared list. Messages from other
     * sessions are dropped, and the adapter is notified only if at least one was added. The
     * adapter update and the scroll always run.
     */
    public final void addMessages(List<IMMessage> messages) {
        ListViewUtil.isLastItemVisible(messageListView);
        List<IMMessage> addedList = new ArrayList<>(messages.size());
        boolean needRefresh = false;

        for (IMMessage message : messages) {
            if (isSameSession(message)) {
                this.messages.add(message);
                addedList.add(message);
                needRefresh = true;
            }
        }

        if (needRefresh) {
            adapter.notifyDataSetChanged();
        }

        adapter.updateMessageList(addedList, false, true);
        ListViewUtil.scrollToBottom(messageListView);
    }


    public final void setAutoTransform(boolean autoTransform) {
        this.autoTransform = autoTransform;
    }

    /**
     * A repeat call cancels the pending hide before posting a new one, so the bar stays visible
     * for 3 seconds after the latest call.
     */
    public final void showAudioModeTips(int textResId) {
        int indicatorResId = SessionStore.isEarphoneMode() ? R.drawable.ysf_play_audio_mode_earphone : R.drawable.ysf_play_audio_mode_speaker;
        tipsLabel.setText(textResId);
        tipsIndicator.setBackgroundResource(indicatorResId);
        tipsBar.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideTipsTask);
        handler.postDelayed(hideTipsTask, 3000L);
    }

    public final void release() {
        // Passing null clears every pending callback on this handler, including the tips hide task
        // and any scheduled scroll.
        handler.removeCallbacksAndMessages(null);
        observeMessages(false);
    }

    public final void refreshList() {
        // Redraws the entire list on the UI thread.
        session.activity.runOnUiThread(new RefreshListTask(this));
    }

    public final boolean isListAtEnd() {
        return ListViewUtil.isLastItemVisible(messageListView);
    }

    /**
     * The scroll is posted with a 10 ms delay; release drops it if it has not run yet.
     */
    public final void scheduleScrollToBottom() {
        handler.postDelayed(new ScrollToBottomTask(this), 10L);
    }
}
