/*
 * Tests the wallet's withdrawal and certification flows. wallet() opens WdDepositListActivity with
 * the balance and card count as extras. A certified user picks a card, is refused an amount above
 * the balance, withdraws 50.00 with the pay password, and then sees the withdrawal in the
 * statement and in its details. An uncertified user is offered certification instead and fills in
 * name, ID number and date. photograph() runs camera, crop and upload for each ID photo. upload()
 * runs UploadService by hand on the Intent the app started, and the flow ends on the
 * waiting-for-review screen with the user's certification state set.
 */
package com.ixnenor.boags.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.service.UploadService;
import com.ixnenor.boags.ui.loan.LoanSteps;
import com.ixnenor.boags.ui.withdraw.WdBankCardListActivity;
import com.ixnenor.boags.ui.withdraw.WdDepositListActivity;
import com.ixnenor.boags.ui.withdraw.WdDspositCerActivity;
import com.ixnenor.boags.ui.withdraw.WdGetMoneyActivity;
import com.ixnenor.boags.ui.withdraw.WdResultActivity;
import com.ixnenor.boags.ui.withdraw.WdWaitVertifyActivity;
import com.ixnenor.boags.ui.withdraw.WithdrawalsDetailActivity;
import com.ixnenor.boags.ui.withdraw.WithdrawalsDetailInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.DialogInterface;

import standin.PayApi;
import standin.StartApi;
import standin.device.CameraStandInActivity;
import testsupport.Flow;

/** Wallet: withdraw to a bound card within the balance, then the statement and a withdrawal's details; uncertified users certify first (name, ID, photos). */
@RunWith(RobolectricTestRunner.class)
public class PayWalletTest {

	/**
	 * Runs after every test in this class, however the test ended.
	 */
	@After
	public void settle() throws Exception {
		Flow.settle();
	}

	/**
	 * The balance text and a card count of 1 are passed as extras, so the screen shows them as
	 * given; the test keeps them in line with what it put in PayApi.
	 */
	static WdDepositListActivity wallet(String balance) {
		Intent i = new Intent().putExtra(WdDepositListActivity.EXTRA_BALANCE, balance).putExtra(WdDepositListActivity.EXTRA_BANKCOUNT, 1);
		return Robolectric.buildActivity(WdDepositListActivity.class, i).setup().get();
	}

	@Test
	public void withdrawToCardThenStatement() throws Exception {
		StartApi.User u = PayLogin.fresh();
		PayApi.deposit(u, "200.00");
		// Certifies the wallet first, so withdrawing goes straight to the withdrawal screen
		// instead of offering certification.
		LoanSteps.certifyWallet(u.mobile, "pw1234", "张三", "110101199001011234");
		WdDepositListActivity w = wallet("200.00");
		w.findViewById(R.id.btn_getMoney_activityID).performClick();
		WdGetMoneyActivity get = Flow.next(w, WdGetMoneyActivity.class);

		get.findViewById(R.id.tv_wd_card).performClick();
		Intent ask = shadowOf(get).getNextStartedActivity();
		WdBankCardListActivity cards = Robolectric.buildActivity(WdBankCardListActivity.class, ask).setup().get();
		ListView list = cards.findViewById(R.id.list);
		// The list is expected to hold at least two rows. Row 0, picked next, stands for the
		// user's bound card.
		Flow.until("the cards", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
		shadowOf(list).performItemClick(0);
		// The card list's result is delivered to the withdrawal screen by hand, which then shows
		// the chosen card.
		shadowOf(get).receiveResult(ask, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
		assertEquals(1000, shadowOf(cards).getResultCode());

		((EditText) get.findViewById(R.id.et_wd_amount)).setText("250");
		get.findViewById(R.id.btn_wd_ok).performClick();
		// 250 is more than the 200.00 balance, so the wrong-amount toast shows right away and no
		// screen starts.
		assertEquals(get.getString(R.string.wd_amount_wrong), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(get).getNextStartedActivity());

		((EditText) get.findViewById(R.id.et_wd_amount)).setText("50");
		((EditText) get.findViewById(R.id.et_wd_password)).setText("654321");
		get.findViewById(R.id.btn_wd_ok).performClick();
		WdResultActivity result = Flow.next(get, WdResultActivity.class);
		assertEquals("50.00", ((TextView) result.findViewById(R.id.txt_showcount_id)).getText().toString());
		// 200.00 minus the 50.00 withdrawn gives 150.00 in the PayApi profile.
		assertEquals("150.00", StartApi.profileOf(u).getString("yjf_balance"));

		w.findViewById(R.id.common_head_rightID).performClick(); // 提现记录
		WithdrawalsDetailActivity statements = Flow.next(w, WithdrawalsDetailActivity.class);
		ListView rows = statements.findViewById(R.id.list_withdrawalsdetail);
		// Two rows: the month header at position 0 and the single withdrawal at position 1.
		Flow.until("the statement", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		TextView month = rows.getAdapter().getView(0, null, rows).findViewById(R.id.category);
		assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date()), month.getText().toString());
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("钱包提现", ((TextView) row.findViewById(R.id.tv_cardbin)).getText().toString());
		assertEquals("-50.00", ((TextView) row.findViewById(R.id.tv_pay_money)).getText().toString());
		// The tail 5678 is the last four digits of card 6217000000005678, which PayLogin binds.
		assertEquals("中国建设银行(尾号:5678)", ((TextView) row.findViewById(R.id.channel_name)).getText().toString());
		assertEquals("成功", ((TextView) row.findViewById(R.id.recharge_status)).getText().toString());
		// Opens the details of the withdrawal row. Its status and amount must match the statement.
		shadowOf(rows).performItemClick(1);
		WithdrawalsDetailInfoActivity info = Flow.next(statements, WithdrawalsDetailInfoActivity.class);
		assertEquals(info.getString(R.string.tv_order_success), ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
		assertEquals("50.00元", ((TextView) info.findViewById(R.id.tv_withdrawal_detail_money)).getText().toString());
	}

	@Test
	public void uncertifiedUserCertifiesWithNameIdAndPhotos() throws Exception {
		StartApi.User u = PayLogin.fresh();
		PayApi.deposit(u, "200.00");
		WdDepositListActivity w = wallet("200.00");
		w.findViewById(R.id.btn_getMoney_activityID).performClick();
		// A ProgressDialog is an AlertDialog too, so a loading dialog is skipped until the
		// certification offer itself shows.
		Flow.until("the offer to certify", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		WdDspositCerActivity cer = Flow.next(w, WdDspositCerActivity.class);
		((EditText) cer.findViewById(R.id.ed_name)).setText("张三");
		((EditText) cer.findViewById(R.id.ed_InJianJi)).setText("110101199001011234");
		cer.findViewById(R.id.linear_selectDate).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months count from zero, so 0 here means January.
		date.updateDate(2030, 0, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		photograph(cer, R.id.ImgView_Card_obverse, R.id.remove_obverse);
		photograph(cer, R.id.ImgView_Card_back, R.id.remove_back);
		cer.findViewById(R.id.btn_certificateNext).performClick();
		// The certification is sent through UploadService, which this test runs itself.
		upload();
		Flow.next(cer, WdWaitVertifyActivity.class);
		assertNull("the result delivered once", shadowOf(cer).getNextStartedActivity());
		// AUT is the certification state the user record must hold after this submission.
		assertEquals("AUT", u.extra.get("wd_cert_state"));
		assertEquals("张三", u.profile.get("real_name"));
	}

	/** Takes the photo of a slot with the camera, crops it and runs its upload, until the slot holds it. */
	static void photograph(WdDspositCerActivity cer, int slot, int done) throws Exception {
		// Tapping the slot shows a choice dialog, and the view tapped next in it starts the camera
		// request.
		cer.findViewById(slot).performClick();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_canceltTakePhoto).performClick();
		for (int step = 0; step < 2; step++) { // the camera, then the crop
			ShadowActivity.IntentForResult asked = shadowOf(cer).getNextStartedActivityForResult();
			shadowOf(cer).getNextStartedActivity(); // the same request
			// The request Intent is copied and run in CameraStandInActivity, whose result code is
			// then delivered to the certification screen with no data Intent.
			Activity device = Robolectric.buildActivity(CameraStandInActivity.class, new Intent(asked.intent)).setup().get();
			shadowOf(cer).receiveResult(asked.intent, shadowOf(device).getResultCode(), null);
		}
		// Cropping starts the photo upload as a service, which has to be run here before the slot
		// can fill.
		upload();
		// The slot counts as filled once its remove view becomes visible.
		Flow.until("the photo uploaded", () -> cer.findViewById(done).getVisibility() == View.VISIBLE);
	}

	/**
	 * Waits until the app has started a service, then creates UploadService with that Intent and
	 * calls onStartCommand with flags 0 and start id 1. Without this the upload would never run.
	 */
	static void upload() throws Exception {
		Intent[] service = new Intent[1];
		Flow.until("the upload service started", () -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
		Robolectric.buildService(UploadService.class, service[0]).create().startCommand(0, 1);
	}
}
