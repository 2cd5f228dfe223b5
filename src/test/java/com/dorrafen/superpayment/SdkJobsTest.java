/*
 * Robolectric tests that run the payment SDK's screens from start to finish. Each test seeds
 * users, cards, accounts and trades through SdkSeed and SdkApi, starts a flow through a
 * SuperPaymentPlugin entry point from a HostActivity, and works the screens by view id, dialog and
 * visible text. It then checks both the server side (balance, trade status, bound cards, account
 * level, certify status) and the result the host receives. A screen's result reaches the host only
 * when the test relays it with shadowOf(host).receiveResult, so result assertions come after that
 * call; the chooser test relays twice, from payment screen to chooser to host. The nested shadows
 * and content provider supply the camera picture, the posted web forms and the gallery that these
 * screens need under Robolectric.
 */
package com.dorrafen.superpayment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;

import com.dorrafen.dialog.LoadingDialog;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.ui.activities.withdraw.WithdrawActivity;
import com.dorrafen.superpayment.ui.activities.realname.RealNameActivity;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentSettingActivity;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentActivity;
import com.dorrafen.superpayment.upmp.UpmpActivity;
import com.ixnenor.boags.wxapi.WXPayEntryActivity;
import android.widget.ListView;
import android.widget.TextView;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;
import android.widget.CheckBox;
import com.dorrafen.dialog.PromptDialog;
import android.widget.EditText;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.SdkApi;
import standin.SdkSeed;
import testsupport.Flow;

/**
 * Application.class replaces the app's own Application class, so the SDK is set up only by init()
 * below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkJobsTest {

    /**
     * The two one-result tests also call Flow.settle before they count host.results, so a late
     * second result would already be counted.
     */
    @After
    public void settle() throws Exception {
        Flow.settle();
    }

    @Before
    public void init() throws Exception {
        Flow.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
        // The plugin keeps its first init; the merchant key is set again in case an earlier test changed it.
        SdkConfig.init(RuntimeEnvironment.getApplication(), "release", SdkApi.PARTNER_ID, SdkApi.SECRET_KEY);
    }

    /** Balance payment: a wrong pay password is refused, the right one pays and hands back code 10. */
    @Test
    public void balancePaymentWithPayPassword() throws Exception {
        // Arguments are user id, pay password, mobile and balance as a decimal string; the wrong
        // password tried below is 654321.
        SdkSeed.user("u-pay", "123456", "13800000001", "500.00");
        // Returns the trade number that startPayment takes and tradeStatus looks up; amount 20.00.
        String tradeNo = SdkApi.createTrade("u-pay", "20.00", "水费");
        // setup() runs the host through create, start and resume, so it can start the SDK's
        // screens and receive their results.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        // The last argument, 7, is the request code that host.requestCode must show at the end.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "u-pay", null, 7);
        PaymentActivity pay = Flow.next(host, PaymentActivity.class);
        Flow.until("pay button", () -> pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn) != null);
        ((Button) pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn)).performClick();
        // The pay password is typed into a LoadingDialog (see enterPayPassword), so a
        // LoadingDialog as the latest dialog marks the password step.
        Flow.until("password dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        enterPayPassword("654321");
        // The refusal is any other dialog; the balance must still be 500.00 after it.
        Flow.until("refusal", () -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        assertEquals("500.00", SdkSeed.balance("u-pay"));
        // Only the refusal dialog is closed; the same PaymentActivity and pay button are used for
        // the second try.
        ShadowDialog.getLatestDialog().dismiss();

        ((Button) pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn)).performClick();
        // isShowing is required as well, so the wait passes only on a newly shown password dialog.
        Flow.until("password dialog again", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        enterPayPassword("123456");
        Flow.until("trade paid", () -> "success".equals(SdkSeed.tradeStatus(tradeNo)));
        Flow.until("success page", () -> pay.findViewById(R.id.sp_pmt_resultsuccess_factivity_titlebar) != null);
        // Back from the success page finishes the payment screen and sets the result that is
        // relayed next.
        pay.onBackPressed();
        Flow.until("payment screen closed", pay::isFinishing);
        // 500.00 - 20.00 = 480.00: only the second, correct attempt took money.
        assertEquals("480.00", SdkSeed.balance("u-pay"));
        // Robolectric delivers pay's result to host only through this call; pay's start intent
        // identifies the request, which is why host sees request code 7.
        shadowOf(host).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(7, host.requestCode);
        assertEquals(TradeStatusUtil.TRADE_PAY_SUCCESS, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, -1));
    }

    /**
     * Three wrong pay passwords in a row: the first two offer a retry, the third is answered THREE_TIMES_ERROR and its
     * dialog offers only to close (no password dialog again); the trade stays unpaid and leaving hands code 0 back.
     */
    @Test
    public void thirdWrongPayPasswordClosesPayment() throws Exception {
        // Balance 100.00 against a 20.00 trade, so money is not what stops the payment.
        SdkSeed.user("u-3x", "123456", "13800000020", "100.00");
        String tradeNo = SdkApi.createTrade("u-3x", "20.00", "电费");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "u-3x", null, 26);
        PaymentActivity pay = Flow.next(host, PaymentActivity.class);
        Flow.until("pay button", () -> pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn) != null);
        pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn).performClick();
        // Attempt i types 65432 followed by i, so 654321, 654322 and 654323, none of which is the
        // seeded 123456.
        for (int i = 1; i <= 3; i++) {
            // Each round waits for a showing LoadingDialog, so the previous round's retry press
            // must have reopened it.
            Flow.until("password dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
            enterPayPassword("65432" + i);
            Flow.until("refusal " + i, () -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
            // Only rounds 1 and 2 press retry; the third refusal stays open for the checks below.
            if (i < 3) assertEquals(true, clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试"));
        }
        // The third refusal's message is compared in full, so the lock-out wording must match
        // exactly.
        assertEquals("支付密码已连续输错3次，请找回支付密码", String.valueOf(((PromptDialog) ShadowDialog.getLatestDialog()).getMessage()));
        assertEquals(true, clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭"));
        // The clock is moved on before the dialog is checked as closed.
        Flow.advance(500);
        // The closed refusal must not bring back a password dialog, so the latest dialog is this
        // one and is no longer showing.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        pay.onBackPressed();
        Flow.until("payment screen closed", pay::isFinishing);
        shadowOf(host).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(26, host.requestCode);
        // No attempt succeeded, so leaving gives TRADE_PAY_CANCELED; the trade stays WAIT_PAY and
        // the balance 100.00.
        assertEquals(TradeStatusUtil.TRADE_PAY_CANCELED, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, -1));
        assertEquals("WAIT_PAY", SdkSeed.tradeStatus(tradeNo));
        assertEquals("100.00", SdkSeed.balance("u-3x"));
    }

    /** Starts paying the trade as the app does and pays by the type offered (the bound card, or the balance that covers it) with the pay password, then the SMS code. */
    private static PaymentActivity payByCardWithSmsCode(HostActivity host, String tradeNo, String userId, String mobile) throws Exception {
        // Request code is fixed at 22. It returns right after the SMS pay button is pressed, so
        // callers wait on the trade status or the failure page.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, userId, null, 22);
        PaymentActivity pay = Flow.next(host, PaymentActivity.class);
        Flow.until("pay button", () -> pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn) != null);
        pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn).performClick();
        Flow.until("password dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        enterPayPassword("123456");
        // The SMS step is recognised by its pay button's id.
        Flow.until("SMS code step", () -> pay.findViewById(R.id.sp_pmt_verifybigmoneysms_factivity_pay_btn) != null);
        // lastSmsCode reads the code sent to this mobile, so mobile must be the seeded user's
        // number.
        text(pay, R.id.sp_capthca_fragment_captcha_et, SdkApi.lastSmsCode(mobile));
        pay.findViewById(R.id.sp_pmt_verifybigmoneysms_factivity_pay_btn).performClick();
        return pay;
    }

    /** A large amount more than the balance is paid by the bound card: pay password, then the SMS code. */
    @Test
    public void largeCardPaymentWithSmsCode() throws Exception {
        // A balance of 100.00 cannot cover 6000.00, so the bound card seeded next must pay.
        SdkSeed.user("u-big", "123456", "13800000016", "100.00");
        SdkSeed.card("u-big", "6222020000000011");
        String tradeNo = SdkApi.createTrade("u-big", "6000.00", "驾校学费");
        payByCardWithSmsCode(Robolectric.buildActivity(HostActivity.class).setup().get(), tradeNo, "u-big", "13800000016");
        Flow.until("trade paid", () -> "success".equals(SdkSeed.tradeStatus(tradeNo)));
        // An unchanged balance shows the card paid, not the balance.
        assertEquals("100.00", SdkSeed.balance("u-big"));
    }

    /** A large amount the balance covers is paid from the balance: pay password, then the SMS code. */
    @Test
    public void largeBalancePaymentWithSmsCode() throws Exception {
        // A balance of 6000.00 covers 5500.00, so no card is seeded and the balance pays.
        SdkSeed.user("u-bigb", "123456", "13800000032", "6000.00");
        String tradeNo = SdkApi.createTrade("u-bigb", "5500.00", "学费");
        payByCardWithSmsCode(Robolectric.buildActivity(HostActivity.class).setup().get(), tradeNo, "u-bigb", "13800000032");
        Flow.until("trade paid", () -> "success".equals(SdkSeed.tradeStatus(tradeNo)));
        // 6000.00 - 5500.00 = 500.00.
        assertEquals("500.00", SdkSeed.balance("u-bigb"));
    }

    /** The bank refuses a card payment over the card's single limit: the failure page gives the reason, code 12 goes back. */
    @Test
    public void cardPaymentOverLimitFails() throws Exception {
        // Balance 0.00 leaves the card as the only source; 30000.00 exceeds the card's single
        // limit according to the reason checked below.
        SdkSeed.user("u-lim", "123456", "13800000019", "0.00");
        SdkSeed.card("u-lim", "6225880000000013");
        String tradeNo = SdkApi.createTrade("u-lim", "30000.00", "住宿费");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PaymentActivity pay = payByCardWithSmsCode(host, tradeNo, "u-lim", "13800000019");
        // The failure page is recognised by its reason field, whose text is compared in full.
        Flow.until("failure page", () -> pay.findViewById(R.id.sp_pmt_resultfail_factivity_reson_tv) != null);
        assertEquals("原因：超过单笔限额", String.valueOf(((TextView) pay.findViewById(R.id.sp_pmt_resultfail_factivity_reson_tv)).getText()));
        pay.onBackPressed();
        // The result is relayed right after back, without waiting for isFinishing.
        shadowOf(host).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(TradeStatusUtil.TRADE_PAY_FAIL, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, -1));
        // TRADE_PAY_FAIL with the trade still WAIT_PAY means nothing was charged.
        assertEquals("WAIT_PAY", SdkSeed.tradeStatus(tradeNo));
    }

    /** A card without an account: the four-element check sends an SMS code, which pays the trade. */
    @Test
    public void cardPaymentWithoutAccount() throws Exception {
        // An empty user id makes a trade with no account behind it; MEMBER_TYPE_CARD with a null
        // user starts the card-only path.
        String tradeNo = SdkApi.createTrade("", "30.00", "车费");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_CARD, null, null, 16);
        PaymentActivity pay = Flow.next(host, PaymentActivity.class);
        Flow.until("card number field", () -> pay.findViewById(R.id.sp_bindcard_inputnum_fragment_cardnum_et) != null);
        // Card number, holder name, certificate number and mobile are the four elements that get
        // checked.
        text(pay, R.id.sp_bindcard_inputnum_fragment_cardnum_et, "6217000000000003");
        text(pay, R.id.sp_pmt_once_factivity_username_et, "李四");
        text(pay, R.id.sp_pmt_once_factivity_certno_et, "110101199203035555");
        text(pay, R.id.sp_pmt_once_factivity_phonenum_et, "13800000008");
        ((CheckBox) pay.findViewById(R.id.sp_pmt_once_factivity_protocol_cb)).setChecked(true);
        // Pay is pressed only once the card name label has text, which shows the typed number was
        // recognised.
        Flow.until("card recognised", () -> pay.findViewById(R.id.sp_bindcard_inputnum_factivity_cardname_tv) != null
                && ((TextView) pay.findViewById(R.id.sp_bindcard_inputnum_factivity_cardname_tv)).length() > 0);
        pay.findViewById(R.id.sp_pmt_once_factivity_paynow_btn).performClick();
        Flow.until("SMS code page", () -> pay.findViewById(R.id.sp_pmt_verifysms_factivity_paynow_btn) != null);
        // The code is read for the mobile typed into the form, where it was sent.
        text(pay, R.id.sp_capthca_fragment_captcha_et, SdkApi.lastSmsCode("13800000008"));
        pay.findViewById(R.id.sp_pmt_verifysms_factivity_paynow_btn).performClick();
        Flow.until("trade paid", () -> "success".equals(SdkSeed.tradeStatus(tradeNo)));
    }

    /** Account states that forbid withdrawing (no account, in review, refused, certificate expired, its update in review or refused) show their prompts; no withdraw screen opens. */
    @Test
    public void withdrawRefusedInStatesThatForbidIt() throws Exception {
        SdkSeed.user("u-rev", "123456", "13800000010", "50.00");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Each row is the account status, the review code and part of the expected prompt; the
        // three status 4 rows differ only in review code (UN, UU, UR).
        String[][] states = { { "0", "0", "需要通过实名认证审核" }, { "2", "0", "申请正在审核中" }, { "3", "0", "实名认证未通过, 具体原因为照片模糊" },
                { "4", "UN", "证件有效期已过期" }, { "4", "UU", "更新申请正在审核中" }, { "4", "UR", "更新申请未通过, 具体原因为: 照片模糊" } };
        for (String[] state : states) {
            // Level 1 each round, with the row's status.
            SdkSeed.account("u-rev", "1", state[0]);
            // The review reason is seeded for every row; only the refused rows show it in their
            // prompt.
            SdkSeed.review("u-rev", "照片模糊", state[1]);
            SuperPaymentPlugin.startWithdraw(host, "u-rev", SuperPaymentPlugin.MEMBER_TYPE_YIJI, 17);
            // The wait matches by contains, so a row's text may be a fragment of a longer prompt.
            Flow.until("prompt: " + state[2], () -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing()
                    && String.valueOf(((PromptDialog) ShadowDialog.getLatestDialog()).getMessage()).contains(state[2]));
            // Dismissing makes sure this round's prompt cannot satisfy the next round's wait,
            // since that wait needs a showing dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Null means none of the six states started the withdraw screen from host.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    /** Tapping a bound card in the list makes it the default card. */
    @Test
    public void tapCardSetsDefault() throws Exception {
        SdkSeed.user("u-def", "123456", "13800000011", "0.00");
        SdkSeed.card("u-def", "6225880000000005");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startBindCardList(host, "u-def", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        BindCardListMgrActivity mgr = Flow.next(host, BindCardListMgrActivity.class);
        // A child count of 1 means the one seeded card has been laid out as a row.
        Flow.until("bound card listed", () -> mgr.findViewById(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv) != null
                && ((ListView) mgr.findViewById(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv)).getChildCount() == 1);
        ListView list = (ListView) mgr.findViewById(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv);
        // Clicks the first row: its view, position 0, id 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The seeded default card is empty until the tap sets one.
        Flow.until("default card set", () -> !SdkSeed.defaultCard("u-def").isEmpty());
    }

    /** Unbinding a card from the list's swipe menu takes the pay password. */
    @Test
    public void unbindCardWithPayPassword() throws Exception {
        SdkSeed.user("u-unb", "123456", "13800000009", "0.00");
        SdkSeed.card("u-unb", "6228480000000004");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startBindCardList(host, "u-unb", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        BindCardListMgrActivity mgr = Flow.next(host, BindCardListMgrActivity.class);
        Flow.until("bound card listed", () -> mgr.findViewById(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv) != null
                && ((ListView) mgr.findViewById(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv)).getChildCount() == 1);
        ListView list = (ListView) mgr.findViewById(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv);
        // The unbind action sits in the row's swipe menu, which the isOpen check below needs open.
        swipeLeft(list);
        assertEquals(true, ((com.dorrafen.superpayment.common.swipemenulistview.SwipeMenuLayout) list.getChildAt(0)).isOpen());
        // clickText finds the action only while the menu is open, because it skips views that are
        // not shown.
        assertEquals(true, clickText(list, "解绑"));
        Flow.until("pay password step", () -> mgr.findViewById(R.id.sp_pmt_verifypmtpwd_forcardmgr_pwd_et) != null);
        text(mgr, R.id.sp_pmt_verifypmtpwd_forcardmgr_pwd_et, "123456");
        mgr.findViewById(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn).performClick();
        // Zero bound cards after the password means the unbind went through.
        Flow.until("card unbound", () -> SdkSeed.boundCards("u-unb") == 0);
    }

    /**
     * One drag across the first row: down 10 px inside the right edge, ten moves of 40 px 10 ms
     * apart, then up 400 px left of the start at 120 ms. Example: on a 480 px list the finger goes
     * from 470 to 70.
     */
    private static void swipeLeft(ListView list) {
        android.view.View row = list.getChildAt(0);
        // y is the row's vertical middle, so every event lands on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        float right = list.getWidth() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, right, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, right - i * 40, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, right - 400, y, 0));
    }

    /** Clicks the shown view with this text under the given one; false when there is none. */
    private static boolean clickText(android.view.View root, String text) {
        // contentEquals also matches styled CharSequence text; isShown skips hidden views that
        // carry the same label.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            // Depth-first, stopping at the first click that reports success; performClick returns
            // false when the view has no click listener, so the search goes on.
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Withdraw to the bound card: amount, a wrong pay password refused with a retry, the right one; the balance drops by the amount. */
    @Test
    public void withdrawToBoundCard() throws Exception {
        // Balance 300.00; withdrawing 100 should leave 200.00.
        SdkSeed.user("u-wd", "123456", "13800000002", "300.00");
        SdkSeed.card("u-wd", "6222020000000001");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startWithdraw(host, "u-wd", SuperPaymentPlugin.MEMBER_TYPE_YIJI, 8);
        WithdrawActivity withdraw = Flow.next(host, WithdrawActivity.class);
        Flow.until("amount field", () -> withdraw.findViewById(R.id.sp_withdraw_withbindcard_inputamount_et) != null);
        ((EditText) withdraw.findViewById(R.id.sp_withdraw_withbindcard_inputamount_et)).setText("100");
        // The amount typed is 100, the exact drop the last wait checks for.
        withdraw.findViewById(R.id.sp_withdraw_withbindcard_next_btn).performClick();
        Flow.until("password dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        enterPayPassword("654321");
        Flow.until("refusal", () -> ShadowDialog.getLatestDialog() instanceof PromptDialog
                && "支付密码错误".equals(String.valueOf(((PromptDialog) ShadowDialog.getLatestDialog()).getMessage())));
        // The refused attempt must not touch the balance.
        assertEquals("300.00", SdkSeed.balance("u-wd"));
        // Retry reopens the password dialog in the same withdraw flow.
        assertEquals(true, clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试"));
        Flow.until("password dialog again", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        enterPayPassword("123456");
        // 300.00 - 100 = 200.00.
        Flow.until("balance lowered", () -> "200.00".equals(SdkSeed.balance("u-wd")));
    }

    /** Card management's add-card step lists the supported banks: debit banks first, credit banks on their tab. */
    @Test
    public void supportedBanksListed() throws Exception {
        SdkSeed.user("u-bnk", "123456", "13800000015", "0.00");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startBindCardList(host, "u-bnk", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        BindCardListMgrActivity mgr = Flow.next(host, BindCardListMgrActivity.class);
        Flow.until("add card row", () -> mgr.findViewById(R.id.sp_bindcard_manager_factivity_addcard_rl) != null);
        mgr.findViewById(R.id.sp_bindcard_manager_factivity_addcard_rl).performClick();
        Flow.until("supported banks link", () -> mgr.findViewById(R.id.sp_bindcard_inputnum_factivity_querysupportbank_tv) != null);
        mgr.findViewById(R.id.sp_bindcard_inputnum_factivity_querysupportbank_tv).performClick();
        // 5 debit banks on the first tab; banksShown gives -1 until a list with an adapter
        // appears, so the wait cannot pass early.
        Flow.until("debit banks", () -> banksShown(mgr) == 5);
        // The credit tab fills the same container, so the count changes to 2.
        mgr.findViewById(R.id.sp_bindcard_supportedbanks_factivity_credit_rl).performClick();
        Flow.until("credit banks", () -> banksShown(mgr) == 2);
    }

    /** Rows of the bank list now in the supported-banks screen's container. */
    private static int banksShown(Activity a) {
        // -1 means nothing loaded yet and never equals an expected count; a loaded but empty list
        // gives 0.
        android.view.ViewGroup box = a.findViewById(R.id.sp_bindcard_supportedbanks_factivity_cardlist_fl);
        if (box == null || box.getChildCount() == 0) return -1;
        ListView list = firstList(box);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Depth-first, returning the first ListView found, or null when the subtree has none.
     */
    private static ListView firstList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Binding a new card: a wrong SMS code is refused; the right one binds it and sets the pay password. */
    @Test
    public void bindCardWithSmsCode() throws Exception {
        // A null pay password: the user has none until this binding sets it.
        SdkSeed.user("u-card", null, "13800000003", "0.00");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startBindCardList(host, "u-card", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        BindCardListMgrActivity mgr = Flow.next(host, BindCardListMgrActivity.class);
        Flow.until("add card row", () -> mgr.findViewById(R.id.sp_bindcard_manager_factivity_addcard_rl) != null);
        mgr.findViewById(R.id.sp_bindcard_manager_factivity_addcard_rl).performClick();
        Flow.until("card number field", () -> mgr.findViewById(R.id.sp_bindcard_inputnum_fragment_cardnum_et) != null);
        text(mgr, R.id.sp_bindcard_inputnum_fragment_cardnum_et, "6222020000000002");
        Flow.until("card details", () -> mgr.findViewById(R.id.sp_bindcard_apply_factivity_moreinfo_ll).isShown());
        text(mgr, R.id.sp_bindcard_apply_factivity_username_et, "张三");
        text(mgr, R.id.sp_bindcard_apply_factivity_certno_et, "110101199003077777");
        text(mgr, R.id.sp_bindcard_apply_factivity_phonenum_et, "13800000003");
        ((CheckBox) mgr.findViewById(R.id.sp_bindcard_apply_factivity_protocol_cb)).setChecked(true);
        mgr.findViewById(R.id.sp_bindcard_apply_factivity_next_btn).performClick();
        Flow.until("SMS and password step", () -> mgr.findViewById(R.id.sp_bindcard_confirmandset_factivity_setpwd_et) != null);
        String code = SdkApi.lastSmsCode("13800000003");
        // Enters a code sure to be wrong: 000000, or 111111 when the real code is 000000.
        text(mgr, R.id.sp_capthca_fragment_captcha_et, code.equals("000000") ? "111111" : "000000");
        // Both password fields get 123456, the value hasPayPassword checks at the end.
        text(mgr, R.id.sp_bindcard_confirmandset_factivity_setpwd_et, "123456");
        text(mgr, R.id.sp_bindcard_confirmandset_factivity_confirmpwd_et, "123456");
        mgr.findViewById(R.id.sp_bindcard_confirmandset_factivity_next_btn).performClick();
        Flow.until("refusal", () -> ShadowDialog.getLatestDialog() instanceof PromptDialog
                && "短信验证码错误".equals(String.valueOf(((PromptDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ShadowDialog.getLatestDialog().dismiss();
        // No card is bound after the wrong code.
        assertEquals(0, SdkSeed.boundCards("u-card"));

        // Only the code is replaced; the password fields keep what was typed before.
        text(mgr, R.id.sp_capthca_fragment_captcha_et, code);
        mgr.findViewById(R.id.sp_bindcard_confirmandset_factivity_next_btn).performClick();
        Flow.until("card bound", () -> SdkSeed.boundCards("u-card") == 1);
        assertEquals(true, SdkSeed.hasPayPassword("u-card", "123456"));
    }

    /** Real-name verification: ID photos by the camera and from the gallery, uploaded and read, then the account opened. */
    @Test
    @Config(shadows = PictureCamera.class)
    public void realNameOpensAccountFromIdPhotos() throws Exception {
        // PictureCamera is installed for this test only, so the in-app camera screen gets a
        // picture.
        SdkSeed.user("u-rn", null, "13800000004", "0.00");
        // Level 0, status 0: no application made yet.
        SdkSeed.account("u-rn", "0", "0");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startRealName(host, "u-rn", SuperPaymentPlugin.MEMBER_TYPE_YIJI, 9);
        RealNameActivity realName = Flow.next(host, RealNameActivity.class);
        Flow.until("ID photo upload", () -> realName.findViewById(R.id.sp_realname_uploadinfo_factivity_btn) != null);
        // The front side is taken with the camera and the back side picked from the gallery, so
        // this test covers both sources.
        takeWithCamera(realName, R.id.sp_realname_uploadinfo_idcard_img);
        pickFromGallery(realName, R.id.sp_realname_uploadinfo_idcardback_img);
        submitIdForm(realName, "王五", "11010519491231002X");
        // The server's certify status is read once the in-review screen shows.
        assertEquals("AUTHORIZED", SdkSeed.certifyStatus("u-rn"));
    }

    /**
     * An open account's status screen offers the upgrade: the extra channels are listed; sent with none done, the server
     * refuses and the upgrade screen shows why; a mobile number then promotes the account.
     */
    @Test
    public void upgradeThroughVerificationChannel() throws Exception {
        SdkSeed.user("u-up3", "123456", "13800000017", "0.00");
        // Already certified with a name and ID number, so the status screen comes first, not the
        // upload.
        SdkSeed.certified("u-up3", "钱七", "110101199505050011");
        // Level 2, status 1: the account is open and can be upgraded.
        SdkSeed.account("u-up3", "2", "1");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startRealName(host, "u-up3", SuperPaymentPlugin.MEMBER_TYPE_YIJI, 23);
        RealNameActivity realName = Flow.next(host, RealNameActivity.class);
        Flow.until("account status", () -> realName.findViewById(R.id.sp_realname_userinfo_upgradelevel_btn) != null);
        realName.findViewById(R.id.sp_realname_userinfo_upgradelevel_btn).performClick();
        Flow.until("channels", () -> realName.findViewById(R.id.sp_realname_unpasschannel_chooseway_lv) != null
                && ((ListView) realName.findViewById(R.id.sp_realname_unpasschannel_chooseway_lv)).getCount() == 6);
        // Commit with no channel done, so the server refuses and the upgrade screen shows the
        // shortfall.
        realName.findViewById(R.id.sp_realname_updateaccountway_factivity_commit_btn).performClick();
        Flow.until("refused with the reason", () -> realName.findViewById(R.id.sp_realname_upgradefail_data) != null
                && String.valueOf(((TextView) realName.findViewById(R.id.sp_realname_upgradefail_data)).getText()).contains("验证项不足1项"));
        // The refused upgrade leaves level 2.
        assertEquals("2", SdkSeed.accountLevel("u-up3"));
        // Clicks the third channel (position 2, no view), which the wait below confirms is the
        // mobile one.
        Flow.until("channels again", () -> ((ListView) realName.findViewById(R.id.sp_realname_unpasschannel_chooseway_lv)).getCount() == 6);
        ((ListView) realName.findViewById(R.id.sp_realname_unpasschannel_chooseway_lv)).performItemClick(null, 2, 0);
        Flow.until("mobile step", () -> realName.findViewById(R.id.sp_realname_bymobile_factivity_complete_btn) != null);
        text(realName, R.id.sp_realname_bymobile_mobileno_et, "13800000017");
        // Completing the mobile step goes back to the upgrade screen, whose commit must then be
        // pressed.
        realName.findViewById(R.id.sp_realname_bymobile_factivity_complete_btn).performClick();
        Flow.until("back to the upgrade screen", () -> realName.findViewById(R.id.sp_realname_upgradefail_factivity_commit_btn) != null
                && realName.findViewById(R.id.sp_realname_upgradefail_factivity_commit_btn).isShown());
        realName.findViewById(R.id.sp_realname_upgradefail_factivity_commit_btn).performClick();
        // Level 3 once the mobile channel is done.
        Flow.until("account promoted", () -> "3".equals(SdkSeed.accountLevel("u-up3")));
    }

    /** The status screen's validity refresh uploads new ID photos, which submit themselves with no level: the renewal is accepted and the level kept. */
    @Test
    public void validityRenewalKeepsLevel() throws Exception {
        SdkSeed.user("u-rnw", "123456", "13800000021", "0.00");
        SdkSeed.certified("u-rnw", "孙八", "110101199606060022");
        // Level 2 is seeded so the test can check it survives the renewal.
        SdkSeed.account("u-rnw", "2", "1");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startRealName(host, "u-rnw", SuperPaymentPlugin.MEMBER_TYPE_YIJI, 27);
        RealNameActivity realName = Flow.next(host, RealNameActivity.class);
        Flow.until("account status", () -> realName.findViewById(R.id.sp_realname_userinfo_refreshvalidatetime_btn) != null);
        realName.findViewById(R.id.sp_realname_userinfo_refreshvalidatetime_btn).performClick();
        Flow.until("ID photo upload", () -> realName.findViewById(R.id.sp_realname_uploadinfo_factivity_btn) != null);
        // Both sides come from the gallery; the long-term box is ticked and submit pressed without
        // typing a name or number.
        pickFromGallery(realName, R.id.sp_realname_uploadinfo_idcard_img);
        pickFromGallery(realName, R.id.sp_realname_uploadinfo_idcardback_img);
        ((CheckBox) realName.findViewById(R.id.sp_realname_uploadinfo_factivity_longtime_cb)).setChecked(true);
        realName.findViewById(R.id.sp_realname_uploadinfo_factivity_btn).performClick();
        // The renewal's success shows only as a toast, so the latest toast text is compared.
        Flow.until("renewal accepted", () -> "更新证件有效期申请成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("2", SdkSeed.accountLevel("u-rnw"));
    }

    /**
     * A refused application shows the server's reason, hands EXECUTE_FAIL back and offers to fill the form in again,
     * where an old 15-digit ID number is accepted and the account opened.
     */
    @Test
    public void realNameRefusedShowsReason() throws Exception {
        SdkSeed.user("u-rf", null, "13800000018", "0.00");
        // Status 3 is the refused state, as in the withdraw test's rows.
        SdkSeed.account("u-rf", "0", "3");
        // The reason seeded here is what the refusal screen must show.
        SdkSeed.review("u-rf", "证件照片不清晰", "0");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startRealName(host, "u-rf", SuperPaymentPlugin.MEMBER_TYPE_YIJI, 24);
        RealNameActivity realName = Flow.next(host, RealNameActivity.class);
        Flow.until("refusal screen", () -> realName.findViewById(R.id.sp_realname_applyfail_factivity_reason_tv) != null);
        assertEquals(true, String.valueOf(((TextView) realName.findViewById(R.id.sp_realname_applyfail_factivity_reason_tv)).getText())
                .contains("证件照片不清晰"));
        // The result is relayed while the refusal screen is still open, so EXECUTE_FAIL is set
        // before anything is pressed.
        shadowOf(host).receiveResult(realName.getIntent(), shadowOf(realName).getResultCode(), shadowOf(realName).getResultIntent());
        assertEquals("EXECUTE_FAIL", host.result.getStringExtra("resultCode"));
        realName.findViewById(R.id.sp_realname_applyfail_factivity_reapply_btn).performClick();
        Flow.until("ID photo upload", () -> realName.findViewById(R.id.sp_realname_uploadinfo_factivity_btn) != null);
        pickFromGallery(realName, R.id.sp_realname_uploadinfo_idcard_img);
        pickFromGallery(realName, R.id.sp_realname_uploadinfo_idcardback_img);
        // A 15-digit number, the older ID format, must be accepted by the form.
        submitIdForm(realName, "周九", "110105710923582");
        assertEquals("AUTHORIZED", SdkSeed.certifyStatus("u-rf"));
    }

    /** Sends both ID photos, fills the form read from them (long-term ID) and waits for the application in review. */
    private static void submitIdForm(Activity realName, String name, String certNo) throws Exception {
        // The same button first uploads the photos and, once the read-back fields appear, submits
        // the form.
        realName.findViewById(R.id.sp_realname_uploadinfo_factivity_btn).performClick();
        Flow.until("photos read", () -> realName.findViewById(R.id.sp_realname_uploadinfo_factivity_userinfo_ll).isShown());
        text(realName, R.id.sp_realname_uploadinfo_factivity_username_et, name);
        text(realName, R.id.sp_realname_uploadinfo_factivity_certNo_et, certNo);
        text(realName, R.id.sp_realname_uploadinfo_factivity_address_et, "北京市朝阳区");
        ((CheckBox) realName.findViewById(R.id.sp_realname_uploadinfo_factivity_longtime_cb)).setChecked(true);
        // The long-term box is ticked, so no expiry date is needed.
        realName.findViewById(R.id.sp_realname_uploadinfo_factivity_btn).performClick();
        Flow.until("application in review", () -> realName.findViewById(R.id.sp_realname_applyprocess_factivity_titlebar) != null);
    }

    /** Takes the ID side's photo with the device camera. */
    private static void takeWithCamera(Activity a, int side) throws Exception {
        // Camera permission and mounted storage are set up before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        a.findViewById(side).findViewById(R.id.sp_realname_imageupload_img).performClick();
        Flow.until("photo source choice", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 0 of the source chooser is the camera; pickFromGallery uses item 1.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // button_capture belongs to the in-app camera screen; its disappearance means the picture
        // was accepted.
        Flow.until("camera", () -> a.findViewById(R.id.button_capture) != null);
        a.findViewById(R.id.button_capture).performClick();
        Flow.until("photo taken", () -> a.findViewById(R.id.button_capture) == null);
        // Reset so the next photo's wait for a source chooser cannot pass on this old dialog.
        org.robolectric.shadows.ShadowAlertDialog.reset();
    }

    /** The device camera: its picture is a plain grey JPEG. */
    @Implements(android.hardware.Camera.class)
    public static class PictureCamera extends org.robolectric.shadows.ShadowCamera {
        /**
         * Never calls the shutter or raw callbacks; it hands the jpeg callback a 320x200 grey JPEG
         * at quality 80 with a null camera.
         */
        @Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw,
                android.hardware.Camera.PictureCallback jpeg) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(320, 200, android.graphics.Bitmap.Config.RGB_565);
            bitmap.eraseColor(android.graphics.Color.GRAY);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** Picks the device gallery's one photo for the ID side in the given container. */
    private static void pickFromGallery(Activity a, int side) throws Exception {
        // One file per side id in the cache directory, so the two sides do not overwrite each
        // other.
        java.io.File photo = new java.io.File(a.getCacheDir(), "id-" + side + ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(320, 200, android.graphics.Bitmap.Config.RGB_565);
        bitmap.eraseColor(android.graphics.Color.LTGRAY);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // photo is static, so each call points the provider at its own file before registering it.
        GalleryProvider.photo = photo.getPath();
        // Registered under MediaStore's authority, so the gallery screen's media-store queries
        // reach GalleryProvider.
        Robolectric.setupContentProvider(GalleryProvider.class, android.provider.MediaStore.AUTHORITY);
        a.findViewById(side).findViewById(R.id.sp_realname_imageupload_img).performClick();
        Flow.until("photo source choice", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The gallery list must have at least the one provider row before an item is clicked.
        Flow.until("gallery", () -> a.findViewById(R.id.list) != null && ((android.widget.GridView) a.findViewById(R.id.list)).getAdapter().getCount() > 0);
        android.widget.GridView grid = (android.widget.GridView) a.findViewById(R.id.list);
        // The row view comes from the adapter rather than from the grid's children.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Flow.until("photo taken", () -> a.findViewById(R.id.list) == null);
        org.robolectric.shadows.ShadowAlertDialog.reset();
    }

    /** Payment settings open the pay-password settings. */
    @Test
    public void paymentSettingsOpen() throws Exception {
        // The settings screen needs an existing pay password, so 123456 is seeded.
        SdkSeed.user("u-set", "123456", "13800000005", "0.00");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startPaymentSetting(host, "u-set", SuperPaymentPlugin.MEMBER_TYPE_YIJI);
        SPaymentSettingActivity settings = Flow.next(host, SPaymentSettingActivity.class);
        Flow.until("pay password entries", () -> settings.findViewById(R.id.sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl) != null);
    }

    /**
     * Combined types, as the pay centre starts them (no WeChat app id, no result page), open the half-screen chooser
     * with the trade's amount; its bank-card row pays with the pay password and code 10 goes back to the app.
     */
    @Test
    public void chooserPaysByCard() throws Exception {
        SdkSeed.user("u-chs", "123456", "13800000012", "100.00");
        String tradeNo = SdkApi.createTrade("u-chs", "25.00", "网费");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        // Three types OR-ed into one mask; the chooser lists one row for each.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ | SuperPaymentPlugin.PAYMENT_TYPE_UPMP
                | SuperPaymentPlugin.PAYMENT_TYPE_OFFLINE_PAY, tradeNo, SuperPaymentPlugin.MEMBER_TYPE_YIJI, "u-chs", false, null, null, 18);
        SPaymentActivity chooser = Flow.next(host, SPaymentActivity.class);
        Flow.until("pay types", () -> ((ListView) chooser.findViewById(R.id.sp_spmt_activity_choosepaytype_lv)).getCount() == 3);
        assertEquals(true, String.valueOf(((TextView) chooser.findViewById(R.id.sp_spmt_activity_amount_tv)).getText()).contains("25.00"));
        // Next is pressed without tapping a row, so the chooser's preselected row is used.
        chooser.findViewById(R.id.sp_spmt_activity_next_btn).performClick();
        PaymentActivity pay = Flow.next(chooser, PaymentActivity.class);
        Flow.until("pay button", () -> pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn) != null);
        ((Button) pay.findViewById(R.id.sp_pmt_payment_fragment_payNow_btn)).performClick();
        Flow.until("password dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        enterPayPassword("123456");
        // This flow ends on PayResultDialog rather than the success page.
        Flow.until("result dialog", () -> ShadowDialog.getLatestDialog()
                instanceof com.dorrafen.superpayment.ui.activities.pmt.PayResultDialog);
        Flow.advance(1000);
        Flow.until("payment screen closed", pay::isFinishing);
        // The first relay goes from the payment screen to the chooser; the chooser then finishes
        // and relays to host.
        shadowOf(chooser).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Flow.until("chooser closed", chooser::isFinishing);
        shadowOf(host).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(18, host.requestCode);
        assertEquals(TradeStatusUtil.TRADE_PAY_SUCCESS, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, -1));
        // 100.00 - 25.00 = 75.00.
        assertEquals("75.00", SdkSeed.balance("u-chs"));
    }

    /** The two web forms load from the server: opening an account hands EXECUTE_SUCCESS back; the UnionPay WAP page, left unpaid, code 12. */
    @Test
    @Config(shadows = PostingWebView.class)
    public void webFormsReturnTheirOutcome() throws Exception {
        SdkSeed.user("u-ent", null, "13800000013", "0.00");
        SdkSeed.account("u-ent", "0", "0");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // ENTERPRISE selects the web form instead of the photo upload.
        SuperPaymentPlugin.startRealName(host, "u-ent", SuperPaymentPlugin.MEMBER_TYPE_YIJI, SuperPaymentPlugin.ENTERPRISE, 19);
        RealNameActivity open = Flow.next(host, RealNameActivity.class);
        android.webkit.WebView openView = open.findViewById(R.id.sp_webview_factivity_webview_wv);
        // Shadow.extract returns the PostingWebView bound to this view, holding the form the
        // screen posted.
        PostingWebView web = Shadow.extract(openView);
        // load(null) posts the captured form unchanged and returns the server's HTML.
        String form = web.load(null);
        assertEquals(true, form.contains("开立支付账户"));
        // The two fields are appended to the same post; the reply carries the finish address after
        // url=.
        String done = web.load("&realName=赵六&certNo=110101198001010011");
        // Greedy matching keeps the last url= up to the next double quote; for example
        // ...url=done?ok"... gives done?ok. Passing it to onPageStarted is how the screen learns
        // the form is finished.
        web.getWebViewClient().onPageStarted(openView, done.replaceAll("(?s).*url=([^\"]+)\".*", "$1"), null);
        shadowOf(host).receiveResult(open.getIntent(), shadowOf(open).getResultCode(), shadowOf(open).getResultIntent());
        assertEquals(SuperPaymentPlugin.REAL_NAME_SUCCESS, host.result.getStringExtra("resultCode"));
        assertEquals("AUTHORIZED", SdkSeed.certifyStatus("u-ent"));

        String tradeNo = SdkApi.createTrade("", "9.00", "打印费");
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_UNION_WAP, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_CARD, null, null, 20);
        PaymentActivity wap = Flow.next(host, PaymentActivity.class);
        android.webkit.WebView wapView = wap.findViewById(R.id.sp_webview_factivity_webview_wv);
        PostingWebView page = Shadow.extract(wapView);
        String bill = page.load(null);
        assertEquals(true, bill.contains("打印费 9.00"));
        // Likewise takes the last href value on the bill page; opening it leaves the bill unpaid.
        page.getWebViewClient().onPageStarted(wapView, bill.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1"), null);
        shadowOf(host).receiveResult(wap.getIntent(), shadowOf(wap).getResultCode(), shadowOf(wap).getResultIntent());
        assertEquals(TradeStatusUtil.TRADE_PAY_FAIL, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, -1));
    }

    /** WeChat pay hands off to WeChat, which comes back unpaid: code 0 (cancelled) to the app. */
    @Test
    public void wechatPaymentComesBackUnpaid() throws Exception {
        String tradeNo = SdkApi.createTrade("u-wx", "12.00", "餐费");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        // wx-app goes in as the WeChat app id.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_WECHAT, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_CARD, null, "wx-app", 13);
        WXPayEntryActivity wechat = Flow.next(host, WXPayEntryActivity.class);
        Flow.until("back from WeChat", wechat::isFinishing);
        shadowOf(host).receiveResult(wechat.getIntent(), shadowOf(wechat).getResultCode(), shadowOf(wechat).getResultIntent());
        assertEquals(13, host.requestCode);
        assertEquals(TradeStatusUtil.TRADE_PAY_CANCELED, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, -1));
    }

    /** UnionPay hands off to the UnionPay control, which comes back unpaid: code 0 to the app. */
    @Test
    public void unionPayComesBackUnpaid() throws Exception {
        String tradeNo = SdkApi.createTrade("u-up", "15.00", "书费");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_UPMP, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_CARD, null, null, 14);
        UpmpActivity union = Flow.next(host, UpmpActivity.class);
        Flow.until("back from UnionPay", union::isFinishing);
        shadowOf(host).receiveResult(union.getIntent(), shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        assertEquals(TradeStatusUtil.TRADE_PAY_CANCELED, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, -1));
    }

    /** An offline transfer shows the bill: the collection account and the trade's remittance code. */
    @Test
    public void offlineTransferShowsBill() throws Exception {
        SdkSeed.user("u-bill", "123456", "13800000007", "0.00");
        String tradeNo = SdkApi.createTrade("u-bill", "88.00", "学费");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_OFFLINE_PAY, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "u-bill", null, 15);
        PaymentActivity bill = Flow.next(host, PaymentActivity.class);
        Flow.until("transfer bill", () -> bill.findViewById(R.id.sp_pmt_offline_activity_fragment_offlinePayCode_tv) != null);
        // Spaces are removed so the check does not depend on how the number is spaced on screen.
        assertEquals("6222020200000018888", String.valueOf(
                ((TextView) bill.findViewById(R.id.sp_pmt_offline_activity_fragment_brandedCardNo_tv)).getText()).replace(" ", ""));
        // Only checks that a remittance code is shown, not its value.
        assertEquals(false, String.valueOf(
                ((TextView) bill.findViewById(R.id.sp_pmt_offline_activity_fragment_offlinePayCode_tv)).getText()).isEmpty());
    }

    /** A trade number the server doesn't know: paying by account hands exactly one result back, trade info invalid. */
    @Test
    public void unknownTradeGivesOneResult() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        // T0 is not known to the server.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, "T0",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "u-unk", null, 28);
        Flow.until("result", () -> host.result != null);
        // Settling after the first result before counting means results equals 1 only if no second
        // result came.
        Flow.settle();
        assertEquals(1, host.results);
        // 0 is the fallback, so a missing extra fails the check.
        assertEquals(TradeStatusUtil.QUERY_TRADE_INFO_INVALID, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, 0));
    }

    /** A merchant id the server doesn't know: combined types hand exactly one result back, partner invalid. */
    @Test
    public void unknownMerchantGivesOneResult() throws Exception {
        String tradeNo = SdkApi.createTrade("u-mch", "5.00", "水费");
        // This changes only this test's merchant id; init() sets it again before the next test.
        SdkConfig.getInstance().setMerchantId("20170101000000099999");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ | SuperPaymentPlugin.PAYMENT_TYPE_UPMP, tradeNo,
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "u-mch", false, null, null, 29);
        Flow.until("result", () -> host.result != null);
        Flow.settle();
        assertEquals(1, host.results);
        assertEquals(TradeStatusUtil.QUERY_PARTNER_INVALID, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, 0));
    }

    /** An offline transfer takes one trade only: several at once come back as unsupported at once. */
    @Test
    public void offlineTransferOfSeveralTradesRefused() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        // Comma-separated trade numbers count as several trades.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_OFFLINE_PAY, "T1,T2",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "u-off", null, 11);
        // Checked right after the call with no wait, so the refusal is set before any screen
        // starts.
        assertEquals(11, host.requestCode);
        assertEquals(TradeStatusUtil.QUERY_PARTNER_UNSUPPORTED, host.result.getIntExtra(TradeStatusUtil.RESULT_CODE, 0));
    }

    /**
     * Throws when the id is missing or is not an EditText, which fails the test.
     */
    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Assumes the latest dialog is the LoadingDialog the caller just waited for; otherwise the
     * cast throws.
     */
    private static void enterPayPassword(String password) {
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        dialog.inputPassword(password);
        dialog.getConfirmButton().performClick();
    }

    /** A web view that keeps the form it was told to post, and posts it (plus added fields) to the server as the browser would. */
    @Implements(android.webkit.WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Filled in by postUrl; load needs both fields set, so it works only after the screen has
         * posted.
         */
        String url;
        byte[] data;

        /**
         * Records the post instead of loading it, so the test decides when the form goes out and
         * with what.
         */
        @Implementation
        protected void postUrl(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }

        /**
         * Sends the captured body with extra appended as raw UTF-8, so extra must start with & to
         * form new fields. Example: body a=1 with extra &b=2 sends a=1&b=2.
         */
        String load(String extra) throws Exception {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write((new String(data, "UTF-8") + (extra == null ? "" : extra)).getBytes("UTF-8"));
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        }
    }

    /** The device's gallery: the media store holding one photo. */
    public static class GalleryProvider extends android.content.ContentProvider {
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query, whatever its uri, selection or order, returns one row whose DATA column
            // holds photo.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[] {android.provider.MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {photo});
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // The remaining operations are empty: no type is given and nothing is inserted,
            // deleted or updated.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
