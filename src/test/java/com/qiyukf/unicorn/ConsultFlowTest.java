package com.qiyukf.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.unicorn.activity.ServiceMessageActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.consult.ConsultSessionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ChatServer;
import testsupport.Flow;

/** Customer service as Settings reaches it: Unicorn.setUserInfo, isServiceAvailable, openServiceActivity. */
@RunWith(RobolectricTestRunner.class)
public class ConsultFlowTest {

    /**
     * Builds every row fresh from the adapter with a null convertView and collects its texts depth
     * first; an empty adapter gives an empty list.
     */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Visibility is checked only on TextViews, so the children of a hidden ViewGroup are still
        // visited, while a hidden TextView is skipped.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /**
     * A substring match over the texts of all rows, so a part is found whether it is a whole
     * message or inside a longer one.
     */
    private static boolean listed(ListView list, String part) {
        for (String t : rows(list)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void consultIsAnsweredChattedEndedAndEvaluated() throws Exception {
        // set while the link is still logging in: it is sent once the login succeeds
        YSFUserInfo user = new YSFUserInfo();
        user.userId = "13800000001";
        user.data = "[{\"key\":\"real_name\", \"value\":\"张三\"}]";
        assertTrue(Unicorn.setUserInfo(user));
        Flow.until("the chat link logged in", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        String account = NimUIKit.getAccount();
        Flow.until("the user id at the server", () -> "13800000001".equals(ChatServer.get().userIdOf(account)));
        assertTrue(Unicorn.isServiceAvailable());

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        Unicorn.openServiceActivity(settings, "钱包意见反馈", new ConsultSource("yijianfankui", "", "1.0"));
        ServiceMessageActivity screen = Flow.next(settings, ServiceMessageActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.messageListView);
        ConsultSessionManager consult = UnicornImpl.getSessionManager();
        // Both conditions are needed: the consult id can be set before the staff greeting row
        // reaches the list.
        Flow.until("staff assigned", () -> consult.getConsultId("-1") != 0 && listed(list, "客服1 为您服务"));
        assertEquals(screen.getString(R.string.ysf_consult_state_assigned),
                ((TextView) screen.findViewById(R.id.ysf_consult_state)).getText().toString());

        ((EditText) screen.findViewById(R.id.ysf_edit_message)).setText("校园卡丢了怎么办");
        screen.findViewById(R.id.ysf_btn_send).performClick();
        Flow.until("the staff's answer listed", () -> listed(list, "已收到“校园卡丢了怎么办”"));
        assertTrue(listed(list, "校园卡丢了怎么办"));

        ChatServer.Consult served = ChatServer.get().consultOf(account);
        ChatServer.get().staffEndsSession(account);
        Flow.until("the evaluation prompt listed", () -> consult.getPendingMessage() != null
                && listed(list, screen.getString(R.string.ysf_evaluation_invite)));
        // The ended state is checked only after the looper's clock moves on 1000 ms, which lets
        // delayed tasks run.
        Flow.advance(1000);
        assertEquals(screen.getString(R.string.ysf_consult_state_ended),
                ((TextView) screen.findViewById(R.id.ysf_consult_state)).getText().toString());

        // The evaluation invitation is the newest row, so its button is taken from the last
        // adapter position.
        int prompt = list.getAdapter().getCount() - 1;
        list.getAdapter().getView(prompt, null, list).findViewById(R.id.ysf_btn_message_item_evaluation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup options = (RadioGroup) dialog.findViewById(R.id.ysf_evaluation_options);
        assertEquals("满意", ((RadioButton) options.getChildAt(0)).getText().toString());
        // The first option, labelled 满意, is expected to reach the server as a score of 100.
        options.check(options.getChildAt(0).getId());
        dialog.findViewById(R.id.ysf_evaluation_submit).performClick();
        Flow.until("the evaluation at the server", () -> served.score == 100);
        Flow.until("the evaluation shown", () -> listed(list, "您对本次服务的评价：满意"));
        assertTrue(served.ended);
    }

    @Test
    public void queuedWhileNoStaffIsFree() throws Exception {
        ChatServer.get().setStaffOnDuty(0);
        try {
            Flow.until("the chat link logged in", () -> NIMClient.getStatus() == StatusCode.LOGINED);
            Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
            Unicorn.openServiceActivity(settings, "钱包意见反馈", new ConsultSource("yijianfankui", "", "1.0"));
            ServiceMessageActivity screen = Flow.next(settings, ServiceMessageActivity.class);
            // Runs delayed steps on the looper clock before polling for the queue position.
            Flow.advance(2500);
            Flow.until("queued", () -> UnicornImpl.getSessionManager().getWaitingCount() == 1);
            // The queued state text is formatted with position 1, matching the waiting count of 1.
            Flow.until("the queue shown", () -> ((TextView) screen.findViewById(R.id.ysf_consult_state)).getText().toString()
                    .equals(screen.getString(R.string.ysf_consult_state_queued, 1)));
        } finally {
            ChatServer.reset();
        }
    }

    @Test
    public void oneRequestAtATimeUnlessAnotherStaffIsAsked() throws Exception {
        Flow.until("the chat link logged in", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        ConsultSessionManager consult = UnicornImpl.getSessionManager();
        // A one-element array serves as a counter that the anonymous listener can change.
        int[] sent = {0};
        consult.setListener(new com.qiyukf.unicorn.consult.ConsultListener() {
            @Override
            public void onConsultEnded() {
            }

            @Override
            public void onConsultUpdated(com.qiyukf.unicorn.attachment.message.OptionEntry entry) {
                sent[0]++;
            }
        });
        assertTrue(consult.requestConsult("-1", false, null));
        assertTrue(consult.requestConsult("-1", false, null));
        // The second request, made while the first is still pending, returns true but sends
        // nothing, so only one update is counted.
        assertEquals(1, sent[0]);
        Flow.until("staff assigned", () -> consult.getConsultId("-1") != 0);
        // Once a staff member is assigned, a plain request is refused and sends nothing.
        assertFalse(consult.requestConsult("-1", false, null));
        assertEquals(1, sent[0]);

        com.qiyukf.unicorn.attachment.message.OptionEntry otherStaff = new com.qiyukf.unicorn.attachment.message.OptionEntry();
        otherStaff.type = 1;
        otherStaff.id = 42;
        // Naming a specific staff member (type 1, id 42) is let through even during a session, so
        // a second update is sent.
        assertTrue(consult.requestConsult("-1", false, otherStaff));
        assertEquals(2, sent[0]);
        ChatServer.get().staffEndsSession(NimUIKit.getAccount());
    }

    @Test
    public void serviceUnavailableWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, isServiceAvailable must report false whatever the chat
        // link's state.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Unicorn.isServiceAvailable());
    }
}
