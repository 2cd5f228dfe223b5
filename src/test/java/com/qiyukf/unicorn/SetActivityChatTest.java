/*
 * Logs a fresh user in through LoginActivity before each test, then taps SetActivity's feedback
 * row. With a network, this opens the consult screen titled 钱包意见反馈 and the chat server gets the
 * user's mobile as the user id. Without one, it shows the app's network-unavailable toast and
 * starts nothing.
 */
package com.qiyukf.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.ixnenor.boags.ui.LockActivity;
import com.ixnenor.boags.ui.LoginActivity;
import com.ixnenor.boags.ui.set.SetActivity;
import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.unicorn.activity.ServiceMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ChatServer;
import standin.StartApi;
import testsupport.Flow;

/** Settings -> customer service as a logged-in user: the consult screen, or SetActivity's own message. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityChatTest {

    @After
    public void settle() throws Exception {
        Flow.settle();
    }

    private String mobile;

    @Before
    public void logIn() throws Exception {
        Flow.server();
        // No splash ad is seeded for the login flow.
        StartApi.setSplashAd(null, 0, null);
        // The mobile is "1371" followed by the last seven digits of nanoTime, zero-padded. For
        // example, 98761234567 gives 13711234567, a new 11-digit number for each test, so addUser
        // does not meet an existing user.
        mobile = String.format("1371%07d", System.nanoTime() % 10000000L);
        StartApi.addUser(mobile, "pw1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.ixnenor.boags.R.id.et_username)).setText(mobile);
        ((EditText) login.findViewById(com.ixnenor.boags.R.id.et_userpwd)).setText("pw1234");
        login.findViewById(com.ixnenor.boags.R.id.btn_login_ok).performClick();
        // Login counts as done once LockActivity starts; forgetStarted then drops the queued
        // intents so that later checks see only what the feedback row starts.
        Flow.next(login, LockActivity.class);
        Flow.forgetStarted();
    }

    @Test
    public void customerServiceOpensTheConsultWithTheUsersId() throws Exception {
        // SetActivity is built only after the chat link has logged in.
        Flow.until("the chat link logged in", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(com.ixnenor.boags.R.id.id_rl_feedback).performClick();
        ServiceMessageActivity screen = Flow.next(set, ServiceMessageActivity.class);
        assertEquals("钱包意见反馈", screen.getIntent().getStringExtra("title"));
        String account = NimUIKit.getAccount();
        Flow.until("the user's id at the chat server", () -> mobile.equals(ChatServer.get().userIdOf(account)));
    }

    @Test
    public void noNetworkShowsSetActivitysMessage() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(com.ixnenor.boags.R.id.id_rl_feedback).performClick();
        assertEquals(set.getString(com.ixnenor.boags.R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        // A null here shows that the tap started no screen.
        assertNull(shadowOf(set).getNextStartedActivity());
    }
}
