/*
 * Stand-in for the chat SDK's ServiceMessageActivity (not served): the consult screen: asks the consult manager for staff, lists the session's messages through
 * MessageListModule, and sends what the user types.
 */
package com.qiyukf.unicorn.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qiyukf.nim.uikit.session.module.ModuleContainer;
import com.qiyukf.nim.uikit.session.module.ModuleProxy;
import com.qiyukf.nim.uikit.session.module.message.MessageListModule;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.attachment.message.OptionEntry;
import com.qiyukf.unicorn.consult.ConsultListener;
import com.qiyukf.unicorn.consult.ConsultSessionManager;

import java.util.List;

public class ServiceMessageActivity extends Activity implements ModuleProxy, ConsultListener {
    public static final String SESSION_ID = "-1";

    private MessageListModule messageListModule;
    private ConsultSessionManager consultManager;
    private EditText input;
    private TextView stateView;
    private boolean served;

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            messageListModule.addMessages(messages);
            showState();
        }
    };

    /** The queue moves on the consult manager's own timers: the state line follows it each second. */
    private final Runnable stateTicker = new Runnable() {
        @Override
        public void run() {
            showState();
            stateView.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_message_activity);
        setTitle(getIntent().getStringExtra("title"));
        View root = findViewById(R.id.ysf_message_root);
        input = (EditText) findViewById(R.id.ysf_edit_message);
        stateView = (TextView) findViewById(R.id.ysf_consult_state);
        messageListModule = new MessageListModule(new ModuleContainer(this, null, SESSION_ID, SessionTypeEnum.Ysf, this), root);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        findViewById(R.id.ysf_btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    input.setText("");
                    sendMessage(MessageBuilder.createTextMessage(SESSION_ID, SessionTypeEnum.Ysf, text), false);
                }
            }
        });
        consultManager = UnicornImpl.getSessionManager();
        consultManager.setSource((ConsultSource) getIntent().getSerializableExtra("source"));
        consultManager.setListener(this);
        consultManager.requestConsult(SESSION_ID, false, null);
        stateTicker.run();
    }

    /** Staff assigned, the place in the queue, the consult ended, or still asking. */
    final void showState() {
        if (consultManager.getSessionStatus(SESSION_ID) != 0 || consultManager.getConsultId(SESSION_ID) != 0) {
            served = true;
            stateView.setText(R.string.ysf_consult_state_assigned);
        } else if (served) {
            stateView.setText(R.string.ysf_consult_state_ended);
        } else if (consultManager.getWaitingCount() > 0) {
            stateView.setText(getString(R.string.ysf_consult_state_queued, consultManager.getWaitingCount()));
        } else {
            stateView.setText(R.string.ysf_consult_state_requesting);
        }
    }

    @Override
    public boolean sendMessage(IMMessage message, boolean resend) {
        if (!resend) {
            messageListModule.addMessage(message);
        }
        NIMClient.getService(MsgService.class).sendMessage(message, resend);
        messageListModule.refreshList();
        return true;
    }

    @Override
    public void shouldCollapseInputPanel() {
        input.clearFocus();
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public void onConsultEnded() {
        showState();
    }

    @Override
    public void onConsultUpdated(OptionEntry optionEntry) {
        showState();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        stateView.removeCallbacks(stateTicker);
        consultManager.setListener(null);
        messageListModule.release();
        super.onDestroy();
    }
}
