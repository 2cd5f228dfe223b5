/*
 * Shows the progress screen for one transaction, driven entirely by extras of the launching
 * Intent. onCreate loads the layout, keeps the Intent and calls initViews, which binds views, sets
 * title and buttons from the from extra, and copies busi_type, recharge_type, status and the
 * school id into fields. onResume then reads those fields to draw a result line with an icon, a
 * timeline of up to three rings with step texts, an error line and an order block. Colours and
 * texts are chosen per business type, payment type and status. onClickEvent and onKeyDown use from
 * again to decide which screen opens when the user leaves.
 */
package com.ixnenor.boags.ui.ordercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.ProtocolActivity;
import com.ixnenor.boags.ui.five.homepage.FiveMainActivity;
import com.ixnenor.boags.ui.grant.GrantMainActivity;
import com.ixnenor.boags.ui.schoolpay.SchoolPayListActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易进度详情
 * 
 * 有返回键
 */
public class OrderDetails extends XifuBaseActivity {
	/**
	 * Text colours for the step labels, parsed once per instance. Red goes with failed or closing
	 * steps, orange with steps still waiting, and green with steps done, matching the ring
	 * backgrounds picked in onResume.
	 */
	private final int TEXTRED = Color.parseColor("#FFFF0000");
	private final int TEXTORANGE = Color.parseColor("#FE9C00");
	private final int TEXTGREEN = Color.parseColor("#01c136");
	/**
	 * Filled by initViews and null until it runs, so onResume depends on onCreate having called
	 * initViews first.
	 */
	private TextView title_name, tv_result, tv_success_tips, tv_first_msg,
			tv_second_msg;
	/**
	 * Routing keys for onResume: busi_type picks the business branch, recharge_type the payment
	 * sub-branch (only 0 and 1 are handled), and status the step. Each stays 0 when its extra is
	 * missing. busi_type 0 matches no case, so the screen then keeps the layout defaults.
	 */
	private int busi_type, recharge_type, status;
	/**
	 * Timeline rings and their connectors. Wherever a two-step timeline is drawn, iv_line2 is
	 * hidden together with the third ring. iv_line is hidden only when the whole timeline goes.
	 */
	private ImageView iv_first_ring, iv_second_ring, iv_three_ring, iv_line,
			iv_line2;
	private TextView tv_three_msg, tv_error_msg;
	/**
	 * The launching Intent, stored by onCreate before initViews runs and read again in onResume
	 * for retmsg and the order-row extras.
	 */
	Intent intent;
	/**
	 * rl_phone_order holds the order detail rows. rl_wparent, rl_wreason and the tv_w* views
	 * belong to the withdrawal block, which is used only when busi_type is 100.
	 */
	private RelativeLayout rl_phone_order, rl_wparent, rl_wreason, rl_result_detail;
	private TextView tv_order_merchandise, tv_order_time, tv_order_channel,
			tv_order_amount, tv_wreason, tv_wfirst_msg, tv_wsecond_msg, tv_wtime,
			tv_wway, tv_wmoney, tv_wbalance, tv_wtype;
	private ImageView iv_wfirst_ring, iv_wsecond_ring;
	/**
	 * Row labels of the order block. Only busi_type 101 with status 3 to 5 renames them, to payer,
	 * confirm time, card type and amount.
	 */
	private TextView tv_trading_merchandise_lable, tv_trading_time_lable,
			tv_trading_channel_lable, tv_trading_amount_lable;
	private Button btn_ok;
	private View v_withdrawline;
	/**
	 * Caller code from the from extra, 0 when absent. Besides title and buttons, it decides where
	 * back and OK lead, and in busi_type 101 it decides which extras fill the order rows.
	 */
	private int from;
	private ImageButton btn_back;
	private ImageView ib_map;

	/**
	 * Binds every view, applies the caller code to header and buttons, copies the routing extras
	 * into fields and resolves school_id. It runs once from onCreate; all per-status drawing is
	 * left to onResume.
	 */
	private void initViews() {
		title_name = (TextView) findViewById(R.id.title_name);
		tv_result = (TextView) findViewById(R.id.tv_order_result);
		iv_first_ring = (ImageView) findViewById(R.id.iv_first_ring);
		iv_second_ring = (ImageView) findViewById(R.id.iv_second_ring);
		iv_three_ring = (ImageView) findViewById(R.id.iv_three_ring);
		iv_line = (ImageView) findViewById(R.id.iv_line);
		iv_line2 = (ImageView) findViewById(R.id.iv_line2);
		tv_success_tips = (TextView) findViewById(R.id.tv_success_tips);
		tv_first_msg = (TextView) findViewById(R.id.tv_first_msg);
		tv_second_msg = (TextView) findViewById(R.id.tv_second_msg);
		tv_three_msg = (TextView) findViewById(R.id.tv_three_msg);
		tv_error_msg = (TextView) findViewById(R.id.tv_error_msg);
		rl_phone_order = (RelativeLayout) findViewById(R.id.rl_phone_order);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_back = (ImageButton) findViewById(R.id.ib_back);
		ib_map = (ImageView) findViewById(R.id.ib_map);

		tv_order_merchandise = (TextView) findViewById(R.id.tv_order_merchandise);
		tv_order_time = (TextView) findViewById(R.id.tv_order_time);
		tv_order_channel = (TextView) findViewById(R.id.tv_order_channel);
		tv_order_amount = (TextView) findViewById(R.id.tv_order_amount);

		tv_trading_merchandise_lable = (TextView) findViewById(R.id.tv_trading_merchandise_lable);
		tv_trading_time_lable = (TextView) findViewById(R.id.tv_trading_time_lable);
		tv_trading_channel_lable = (TextView) findViewById(R.id.tv_trading_channel_lable);
		tv_trading_amount_lable = (TextView) findViewById(R.id.tv_trading_amount_lable);
		// 提现专用
		tv_wreason = (TextView) findViewById(R.id.tv_wreason);
		tv_wfirst_msg = (TextView) findViewById(R.id.tv_wfirst_msg);
		tv_wsecond_msg = (TextView) findViewById(R.id.tv_wsecond_msg);
		rl_wreason = (RelativeLayout) findViewById(R.id.rl_wreason);
		rl_wparent = (RelativeLayout) findViewById(R.id.rl_wparent);
		iv_wfirst_ring = (ImageView) findViewById(R.id.iv_wfirst_ring);
		iv_wsecond_ring = (ImageView) findViewById(R.id.iv_wsecond_ring);
		tv_wtype = (TextView) findViewById(R.id.tv_wtype);
		tv_wtime = (TextView) findViewById(R.id.tv_wtime);
		tv_wway = (TextView) findViewById(R.id.tv_wway);
		tv_wmoney = (TextView) findViewById(R.id.tv_wmoney);
		tv_wbalance = (TextView) findViewById(R.id.tv_wbalance);

		v_withdrawline = findViewById(R.id.v_withdrawline);

		// If from is absent nothing here runs, and the layout's own button visibility and title
		// stay.
		if (intent.hasExtra("from")) {
			// The -1 default applies only when the extra exists with a non-int type, because
			// hasExtra already rules out absence.
			from = intent.getIntExtra("from", -1);
			// 13:只显示返回键,不显示确定按钮
			if (from == 13) {
				// from 13 is the read-only progress view: back replaces OK and the success tip is
				// hidden. onResume can still show that tip again for busi_type 101.
				btn_ok.setVisibility(View.GONE);
				btn_back.setVisibility(View.VISIBLE);
				title_name.setText(R.string.progress);
				tv_success_tips.setVisibility(View.GONE);
			} else {
				// Every from value other than 13 shows OK instead of back, even one with no title
				// below.
				btn_ok.setVisibility(View.VISIBLE);
				btn_back.setVisibility(View.GONE);

				// Title by caller: 12 and 2 share the recharge detail title, 11 gets withdrawal,
				// 15 progress and 21 jz_order. Any other code keeps the layout title.
				if (from == 12) {
					title_name.setText(R.string.recharge_detail);
				} else if (from == 11) {
					title_name.setText(R.string.withdrawcash_detail);
				} else if (from == 2) {
					title_name.setText(R.string.recharge_detail);
				} else if (from == 15) {
					title_name.setText(R.string.progress);
				} else if (from == 21) {
					title_name.setText(R.string.jz_order);
				}
			}
		}

		// A missing extra leaves its field at 0, and onResume treats 0 as a real case. For
		// example, busi_type 1 and recharge_type 0 with no status extra draws the status-0 failure
		// view.
		if (intent.hasExtra("busi_type")) {
			busi_type = intent.getIntExtra("busi_type", -1);
		}
		if (intent.hasExtra("recharge_type")) {
			recharge_type = intent.getIntExtra("recharge_type", -1);
		}
		if (intent.hasExtra("status")) {
			status = intent.getIntExtra("status", -1);
		}
		// profile_data keeps its empty-string default when absent, so the emptiness check below
		// skips parsing.
		if (intent.hasExtra("profile_data")) {
			profile_data = intent.getStringExtra("profile_data");
		}
		
		// The Intent's school_id is read first so that a school_id inside profile_data, parsed
		// just after, overrides it.
		if (intent.hasExtra("school_id")) {
			school_id = intent.getStringExtra("school_id");
		}
		
		// A malformed profile only prints the JSONException. school_id then keeps the Intent value
		// or the default "1".
		if (!TextUtils.isEmpty(profile_data)) {
			try {
				parseProfile(new JSONObject(profile_data));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Raw profile JSON, passed on unchanged to the school payment list when from is 15.
	 */
	private String profile_data = "";
	/**
	 * Compared with "13" in onResume to drop the third timeline step and ib_map, and sent to
	 * ProtocolActivity when ib_map is tapped.
	 */
	String school_id = "1";
	
	/**
	 * 解析profile
	 * @param result
	 */
	private void parseProfile(JSONObject result) {
		Config.putLog(result);

		try {
			// getString also turns a non-string value into text, so a numeric school_id still
			// compares against "13" in onResume.
			JSONObject user_info = result.getJSONObject("data");
			school_id = user_info.getString("school_id");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Click handler keyed by view id, building a fresh Intent per click. Back always finishes,
	 * first reopening the school payment list when from is 15. OK routes by from: 15 to the school
	 * pay list with profile_data, 20 just finishes, 21 to GrantMainActivity, and anything else to
	 * FiveMainActivity; each of these then finishes too.
	 */
	public void onClickEvent(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.ib_back:
			// Only from 15 gets a target on back. Every other caller simply finishes and returns
			// to what lies beneath.
			if (from == 15) {
				intent.setClass(OrderDetails.this,
						SchoolPayListActivity.class);
				intent.putExtra("profile_data", profile_data);
				// FLAG_ACTIVITY_NO_USER_ACTION keeps this launch from counting as a user-initiated
				// leave, so onUserLeaveHint is not called on the activity being left.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
			}
			finish();
			break;
		case R.id.btn_ok:
			if (from == 15) {
				intent.setClass(OrderDetails.this,
						SchoolPayListActivity.class);
				intent.putExtra("profile_data", profile_data);
			} else if (from == 20) {
				finish();
				break;
			} else if (from == 21) {
				intent.setClass(getApplicationContext(), GrantMainActivity.class);
			} else {
				intent.setClass(OrderDetails.this, FiveMainActivity.class);
			}
			// Shared by the from 15, from 21 and default branches of OK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Order matters: the no-title feature must be requested before setContentView, and intent must
	 * be stored before initViews, which reads it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Config.setMIUITitle(this);
		// Registers this activity with the shared ExitApplication instance.
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_order_details);
		intent = getIntent();
		initViews();
	}

	/**
	 * Only the back key with from 21 is intercepted. It opens GrantMainActivity and returns true,
	 * so the default back handling does not run and this activity is not finished here. Other keys
	 * and callers fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			if (from == 21) {
				intent.setClass(getApplicationContext(), GrantMainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				startActivity(intent);
				return true;
			}
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume are reported in matching pairs from onPause and onResume.
		MobclickAgent.onPause(this);
	}

	/**
	 * Rebuilds the whole status display each time the activity comes to the front, from busi_type,
	 * recharge_type, status and the Intent extras. Each branch sets the result text and its left
	 * icon, then either colours the rings and step texts or hides the entire timeline. Running it
	 * again on a later resume sets the same values, so the screen ends up the same.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		// setCompoundDrawables draws each icon with whatever bounds it already has, so every icon
		// gets explicit bounds from its minimum size before use. The processing icon goes with
		// pending states, signed with finished ones (success or failure), closed with refund
		// states, and cancel only with a failed withdrawal.
		Drawable drawable_processing = getResources().getDrawable(
				R.drawable.ic_list_processing);
		// 这一步必须要做,否则不会显示.
		drawable_processing.setBounds(0, 0,
				drawable_processing.getMinimumWidth(),
				drawable_processing.getMinimumHeight());

		Drawable drawable_signed = getResources().getDrawable(
				R.drawable.signed_ic);
		// 这一步必须要做,否则不会显示.
		drawable_signed.setBounds(0, 0, drawable_signed.getMinimumWidth(),
				drawable_signed.getMinimumHeight());

		// The closed and cancel icons take the signed icon's minimum width and height, so all
		// three end-state icons are drawn at one size.
		Drawable drawable_closed = getResources().getDrawable(
				R.drawable.ic_list_closed);
		// 这一步必须要做,否则不会显示.
		drawable_closed.setBounds(0, 0, drawable_signed.getMinimumWidth(),
				drawable_signed.getMinimumHeight());

		Drawable drawable_cancel = getResources().getDrawable(
				R.drawable.cancel_ic);
		// 这一步必须要做,否则不会显示.
		drawable_cancel.setBounds(0, 0, drawable_signed.getMinimumWidth(),
				drawable_signed.getMinimumHeight());

		// Outer switch on business type: 1 and 2 have their own branches, 3 and 6 share one, then
		// come 5, 7, 100 and 101. Any other value, including the default 0, leaves the layout as
		// inflated.
		switch (busi_type) {
		// busi_type 1 hides the success tip and can show up to three steps. recharge_type 0 and 1
		// differ mainly in the first step's text, and any other recharge_type draws nothing more.
		case 1:
			tv_success_tips.setVisibility(View.GONE);
			if (recharge_type == 0) {
				switch (status) {
				// Status 0 hides the whole timeline, leaving only the result line and the error
				// text.
				case 0:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					// retmsg, when given, is wrapped in brackets and placed before the standard
					// failure tip. For example, retmsg "timeout" gives "[timeout]" followed by the
					// tip; without it only the tip shows.
					String msg0_ = "";
					if(intent.hasExtra("retmsg")){
						msg0_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg0_ + getString(R.string.recharged_failed_tips));
					break;
				// Status 1 gives two red steps with the third removed. The error line shows only
				// the bracketed retmsg and is hidden when there is none.
				case 1:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第一个是红色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setText(R.string.consumed);
					tv_first_msg.setTextColor(TEXTRED);
					tv_second_msg.setText(R.string.recharged_failed);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					if (intent.hasExtra("retmsg")) {
						tv_error_msg.setText("[" + intent.getStringExtra("retmsg")
								+ "]");
					} else {
						tv_error_msg.setVisibility(View.GONE);
					}
					break;
				// Status 2 has the first step done and the second failed, and the error line
				// carries the refund message.
				case 2:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setText(R.string.recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.recharged_failed);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.refund_msg);
					break;
				// Statuses 3 and 4 share the in-progress view: two completed steps and a pending
				// third.
				case 3:
				case 4:
					tv_result.setText(R.string.recharging);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					// 第一个是绿色
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);
					// 第二个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);
					// 第三个是橙色
					iv_three_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);
					tv_first_msg.setText(R.string.recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.receive_confirmed);
					tv_second_msg.setTextColor(TEXTGREEN);
					// School "13" drops the third step. Every other school keeps it and shows
					// ib_map, which opens ProtocolActivity with type 5 and the current school_id.
					if(school_id.equals("13")){
						tv_three_msg.setVisibility(View.GONE);
						iv_line2.setVisibility(View.GONE);
						iv_three_ring.setVisibility(View.GONE);
					} else {
						tv_three_msg.setText(R.string.group_confirmed);
						tv_three_msg.setTextColor(TEXTORANGE);
						ib_map.setVisibility(View.VISIBLE);
						// The listener is replaced on every resume and reads school_id when
						// clicked, not when it is set.
						ib_map.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(OrderDetails.this, ProtocolActivity.class);
								intent.putExtra("type", 5);
								intent.putExtra("school_id", school_id);
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								startActivity(intent);
							}
						});
					}
					tv_error_msg.setVisibility(View.GONE);
					break;
				// Statuses 5, 7 and 8 show a refund in progress with the closed icon and the close
				// message. Status 6 and values above 8 reach default and draw nothing.
				case 5:
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_recharge_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第一个是橙色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setText(R.string.arrange_refund);
					tv_first_msg.setTextColor(TEXTORANGE);
					tv_second_msg.setText(R.string.closing_receive);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.close_msg);
					break;

				default:
					break;
				}
			} else if (recharge_type == 1) {
				switch (status) {
				case 0:
				case 1:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					String msg1_ = "";
					if(intent.hasExtra("retmsg")){
						msg1_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg1_ + getString(R.string.recharged_failed_tips));
					break;
				case 3:
				case 4:
					tv_result.setText(R.string.recharging);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					// Ring colours match the recharge_type 0 in-progress view; only the first
					// step's text differs.
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第二个是绿色
					iv_three_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第三个是橙色
					tv_first_msg.setText(R.string.wallet_recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.receive_confirmed);
					tv_second_msg.setTextColor(TEXTGREEN);
					
					if(school_id.equals("13")){
						tv_three_msg.setVisibility(View.GONE);
						iv_line2.setVisibility(View.GONE);
						iv_three_ring.setVisibility(View.GONE);
					} else {
						tv_three_msg.setText(R.string.group_confirmed);
						tv_three_msg.setTextColor(TEXTORANGE);
						ib_map.setVisibility(View.VISIBLE);
						ib_map.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(OrderDetails.this, ProtocolActivity.class);
								intent.putExtra("type", 5);
								intent.putExtra("school_id", school_id);
								intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
								startActivity(intent);
							}
						});
					}
					tv_error_msg.setVisibility(View.GONE);
					break;
				case 5:
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_recharge_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					// The refund view here keeps the first step green, unlike the orange first
					// step under recharge_type 0.
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					tv_first_msg.setText(R.string.wallet_recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.closing_receive);
					tv_second_msg.setTextColor(TEXTRED);
					iv_three_ring.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.close_msg);
					break;
				default:
					break;
				}
			}
			break;
		// busi_type 2 also hides the order block and follows busi_type 1 with consumption texts in
		// place of recharge ones.
		case 2:

			tv_success_tips.setVisibility(View.GONE);
			rl_phone_order.setVisibility(View.GONE);
			if (recharge_type == 0) {
				switch (status) {
				// Unlike busi_type 1 status 0, the error line here shows only the bracketed retmsg
				// and is hidden without one, with no standard tip appended.
				case 0:
					tv_result.setText(R.string.consum_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					if (intent.hasExtra("retmsg")) {
						tv_error_msg.setText("[" + intent.getStringExtra("retmsg")
								+ "]");
					} else {
						tv_error_msg.setVisibility(View.GONE);
					}
					break;
				case 1:
					tv_result.setText(R.string.consum_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第一个是红色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setText(R.string.consumed);
					tv_first_msg.setTextColor(TEXTRED);
					tv_second_msg.setText(R.string.consum_failed);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					if (intent.hasExtra("retmsg")) {
						tv_error_msg.setText("[" + intent.getStringExtra("retmsg")
								+ "]");
					} else {
						tv_error_msg.setVisibility(View.GONE);
					}

					break;
				case 2:
					tv_result.setText(R.string.consum_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setText(R.string.recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.consum_failed);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.refund_msg);
					break;
				// Only status 4 shows the in-progress view, and it hides the whole timeline in
				// favour of consuming_msg. Statuses 3 and 5 have no case under busi_type 2.
				case 4:
					tv_result.setText(R.string.consuming);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.consuming_msg);
					break;
				// Only 7 and 8 map to the refund view here; status 5 is not handled under
				// busi_type 2.
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_consum_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第一个是橙色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setText(R.string.arrange_refund);
					tv_first_msg.setTextColor(TEXTORANGE);
					tv_second_msg.setText(R.string.closing_consum);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.close_msg);
					break;
				default:
					break;
				}
			} else if (recharge_type == 1) {
				// recharge_type 1 handles only statuses 0, 1 and 4, each with the timeline hidden.
				switch (status) {
				case 0:
				case 1:
					tv_result.setText(R.string.consum_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					String msg2_ = "";
					if(intent.hasExtra("retmsg")){
						msg2_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg2_ + getString(R.string.recharged_failed_tips));
					break;
				case 4:
					tv_result.setText(R.string.consuming);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.consuming_msg);
					break;
				default:
					break;
				}
			}

			break;
		// Case 3 has no body and falls through, so busi_type 3 and 6 render identically.
		// tv_success_tips is not touched in this branch, so it keeps whatever initViews or the
		// layout left.
		case 3:

		case 6:
			if (recharge_type == 0) {
				switch (status) {
				case 0:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					String msg3_ = "";
					if(intent.hasExtra("retmsg")){
						msg3_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg3_ + getString(R.string.recharged_failed_tips));
					break;
				// Status 1 shows recharged_success with two red steps and no error line.
				case 1:
					tv_result.setText(R.string.recharged_success);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第一个是红色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					tv_first_msg.setText(R.string.consumed);
					tv_first_msg.setTextColor(TEXTRED);
					tv_second_msg.setText(R.string.receive_confirm);
					tv_second_msg.setTextColor(TEXTRED);
					iv_line2.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);// 第三个不要
					tv_error_msg.setVisibility(View.GONE);
					break;
				case 2:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					tv_first_msg.setText(R.string.recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.receive_confirm);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);// 第三个不要
					iv_line2.setVisibility(View.GONE);// 第三个不要
					iv_three_ring.setVisibility(View.GONE);// 第三个不要
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.refund_msg);
					break;
				// Statuses 3 to 5 show the first step done, the second pending, and the order
				// block. Each row is filled only when its extra exists, so missing rows keep the
				// layout text. The amount comes from the tv_order_amount extra as given.
				case 3:
				case 4:
				case 5:
					tv_result.setText(R.string.strongly_deposit_ing);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第二个是橙色
					iv_three_ring.setVisibility(View.GONE);// 第三个不要
					tv_first_msg.setText(R.string.recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.receive_confirming);
					tv_second_msg.setTextColor(TEXTORANGE);
					iv_line2.setVisibility(View.GONE);// 第三个不要
					tv_three_msg.setVisibility(View.GONE);// 第三个不要
					{
						rl_phone_order.setVisibility(View.VISIBLE);
					}
					if (intent.hasExtra("tv_order_channel")) {
						tv_order_channel.setText(intent
								.getStringExtra("tv_order_channel"));
					}
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					if (intent.hasExtra("tv_order_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_order_amount"));
					}

					tv_error_msg.setVisibility(View.GONE);
					break;
				// Status 6 shows the failure tip alone, without any retmsg prefix.
				case 6:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					tv_first_msg.setText(R.string.recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.receive_confirm);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);// 第三个不要
					iv_line2.setVisibility(View.GONE);// 第三个不要
					iv_three_ring.setVisibility(View.GONE);// 第三个不要
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.recharged_failed_tips);
					break;
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_deposit_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第一个是橙色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);// 第三个不要
					tv_first_msg.setText(R.string.arrange_refund);
					tv_first_msg.setTextColor(TEXTORANGE);
					tv_second_msg.setText(R.string.closing_deposit);
					tv_second_msg.setTextColor(TEXTRED);
					iv_line2.setVisibility(View.GONE);// 第三个不要
					tv_three_msg.setVisibility(View.GONE);// 第三个不要
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.close_msg);
					break;
				// Status 12 exists only for recharge_type 0 and leaves the error line visible but
				// empty.
				case 12:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					tv_first_msg.setText(R.string.recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.recharge_failed);
					tv_second_msg.setTextColor(TEXTRED);
					tv_three_msg.setVisibility(View.GONE);// 第三个不要
					iv_line2.setVisibility(View.GONE);// 第三个不要
					iv_three_ring.setVisibility(View.GONE);// 第三个不要
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText("");
					break;
				default:
					break;
				}

			} else if (recharge_type == 1) {
				// recharge_type 1 has no case for status 2, 6 or 12.
				switch (status) {
				case 0:
				case 1:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					String msg4_ = "";
					if(intent.hasExtra("retmsg")){
						msg4_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg4_ + getString(R.string.recharged_failed_tips));
					break;
				// Same in-progress view as recharge_type 0, but with wallet_recharged as the first
				// step.
				case 3:
				case 4:
				case 5:
					tv_result.setText(R.string.strongly_deposit_ing);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_green1px);// 第一个是绿色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第二个是橙色
					iv_three_ring.setVisibility(View.GONE);// 第三个不要
					tv_first_msg.setText(R.string.wallet_recharged);
					tv_first_msg.setTextColor(TEXTGREEN);
					tv_second_msg.setText(R.string.receive_confirming);
					tv_second_msg.setTextColor(TEXTORANGE);
					iv_line2.setVisibility(View.GONE);// 第三个不要
					tv_three_msg.setVisibility(View.GONE);// 第三个不要
					{
						rl_phone_order.setVisibility(View.VISIBLE);
					}
					// With wallet payment the channel row is a fixed literal rather than the
					// tv_order_channel extra.
					tv_order_channel.setText("喜付钱包");
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					if (intent.hasExtra("tv_order_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_order_amount"));
					}

					tv_error_msg.setVisibility(View.GONE);
					break;
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_deposit_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第一个是橙色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);// 第三个不要
					tv_first_msg.setText(R.string.arrange_refund);
					tv_first_msg.setTextColor(TEXTORANGE);
					tv_second_msg.setText(R.string.closing_deposit);
					tv_second_msg.setTextColor(TEXTRED);
					iv_line2.setVisibility(View.GONE);// 第三个不要
					tv_three_msg.setVisibility(View.GONE);// 第三个不要
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.close_msg);
					break;
				default:
					break;
				}
			}

			break;
		// busi_type 5 never shows the ring timeline. Every handled status hides it and relies on
		// the result line, the order block or a fixed text.
		case 5:
			if (recharge_type == 0) {
				switch (status) {
				case 0:
				case 1:
				// Statuses 0, 1, 2 and 6 all use the failure view with the optional retmsg prefix.
				case 2:
				case 6:

					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					String msg5_ = "";
					if(intent.hasExtra("retmsg")){
						msg5_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg5_ + getString(R.string.recharged_failed_tips));

					break;
				case 3:
				case 4:
				case 5:
					tv_result.setText(R.string.strongly_deposit_ing);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.GONE);
					{
						rl_phone_order.setVisibility(View.VISIBLE);
					}
					if (intent.hasExtra("tv_order_channel")) {
						tv_order_channel.setText(intent
								.getStringExtra("tv_order_channel"));
					}
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					// The amount comes from the tv_amount extra with every '-' turned into a
					// space; for example, "-20.00" becomes " 20.00".
					if (intent.hasExtra("tv_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_amount").replace('-', ' '));
					}
					break;
				// Statuses 7 and 8 use the refund result text, but the body shows a fixed text in
				// the third step line along with the order block.
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_deposit_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.VISIBLE);
					tv_three_msg.setText("正在充值中，请稍后查看电费余额。");
					tv_error_msg.setVisibility(View.GONE);
					{
						rl_phone_order.setVisibility(View.VISIBLE);
					}
					if (intent.hasExtra("tv_order_channel")) {
						tv_order_channel.setText(intent
								.getStringExtra("tv_order_channel"));
					}
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					if (intent.hasExtra("tv_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_amount").replace('-', ' '));
					}
					break;
				default:
					break;
				}
			} else if (recharge_type == 1) {
				// recharge_type 1 handles statuses 0, 1, 3 to 5, 7 and 8, always with the fixed
				// wallet channel text.
				switch (status) {
				case 0:
				case 1:
					tv_result.setText(R.string.recharge_failed);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					String msg6_ = "";
					if(intent.hasExtra("retmsg")){
						msg6_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg6_ + getString(R.string.recharged_failed_tips));
					break;
				case 3:
				case 4:
				case 5:
					tv_result.setText(R.string.strongly_deposit_ing);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					{
						rl_phone_order.setVisibility(View.VISIBLE);
					}
					// Fixed literal replaces the tv_order_channel extra for wallet payment, as in
					// the other recharge_type 1 branches.
					tv_order_channel.setText("喜付钱包");
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					if (intent.hasExtra("tv_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_amount").replace('-', ' '));
					}

					tv_error_msg.setVisibility(View.GONE);
					break;
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_deposit_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.VISIBLE);
					tv_three_msg.setText("正在充值中，请稍后查看电费余额。");
					tv_error_msg.setVisibility(View.GONE);
					{
						rl_phone_order.setVisibility(View.VISIBLE);
					}
					tv_order_channel.setText("喜付钱包");
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					if (intent.hasExtra("tv_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_amount").replace('-', ' '));
					}
					break;
				default:
					break;
				}
			}

			break;
		// busi_type 7 shows recharged_success over the failure tip for statuses 0, 1 and 6.
		// Statuses 3 to 5 take the tv_amount extra without stripping '-', unlike busi_type 5.
		case 7:
			if (recharge_type == 0) {
				switch (status) {
				case 0:
				case 1:
				case 6:
					tv_result.setText(R.string.recharged_success);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					String msg7_ = "";
					if(intent.hasExtra("retmsg")){
						msg7_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg7_ + getString(R.string.recharged_failed_tips));
					break;
				case 3:
				case 4:
				case 5:
					tv_result.setText(R.string.strongly_deposit_ing);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					// tv_error_msg is made visible with autoconsuming_msg, then hidden again at
					// the end of this case, so the order block is what remains on screen.
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.autoconsuming_msg);
					{
						rl_phone_order.setVisibility(View.VISIBLE);
					}
					if (intent.hasExtra("tv_order_channel")) {
						tv_order_channel.setText(intent
								.getStringExtra("tv_order_channel"));
					}
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					if (intent.hasExtra("tv_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_amount"));
					}
					tv_error_msg.setVisibility(View.GONE);
					break;
				// Refunds under busi_type 7 keep the two-step timeline and use the generic closing
				// text for the second step.
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_deposit_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第一个是橙色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);
					tv_first_msg.setText(R.string.arrange_refund);
					tv_first_msg.setTextColor(TEXTORANGE);
					tv_second_msg.setText(R.string.closing);
					tv_second_msg.setTextColor(TEXTRED);
					iv_line2.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.close_msg);
					break;
				default:
					break;
				}
			} else if (recharge_type == 1) {
				// Same as recharge_type 0 except for the fixed wallet channel text in the order
				// block.
				switch (status) {
				case 0:
				case 1:
				case 6:
					tv_result.setText(R.string.recharged_success);
					tv_result.setCompoundDrawables(drawable_signed, null, null,
							null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					String msg8_ = "";
					if(intent.hasExtra("retmsg")){
						msg8_ = "[" + intent.getStringExtra("retmsg") + "]";
					}
					tv_error_msg.setText(msg8_ + getString(R.string.recharged_failed_tips));
					break;
				case 3:
				case 4:
				case 5:
					tv_result.setText(R.string.strongly_deposit_ing);
					tv_result.setCompoundDrawables(drawable_processing, null,
							null, null);
					iv_first_ring.setVisibility(View.GONE);
					iv_second_ring.setVisibility(View.GONE);
					iv_three_ring.setVisibility(View.GONE);
					iv_line.setVisibility(View.GONE);
					iv_line2.setVisibility(View.GONE);
					tv_first_msg.setVisibility(View.GONE);
					tv_second_msg.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.autoconsuming_msg);
					{
						rl_phone_order.setVisibility(View.VISIBLE);
					}
					tv_order_channel.setText("喜付钱包");
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					if (intent.hasExtra("tv_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_amount"));
					}

					tv_error_msg.setVisibility(View.GONE);
					break;
				case 7:
				case 8:
					tv_result.setText(R.string.icctv_deposit_refunding);
					tv_result.setCompoundDrawables(drawable_closed, null, null,
							null);
					iv_first_ring.setBackgroundResource(R.drawable.xf_bg_arc_orange1px);// 第一个是橙色
					iv_second_ring.setBackgroundResource(R.drawable.xf_bg_arc_red1px);// 第二个是红色
					iv_three_ring.setVisibility(View.GONE);
					tv_first_msg.setText(R.string.arrange_refund);
					tv_first_msg.setTextColor(TEXTORANGE);
					tv_second_msg.setText(R.string.closing);
					tv_second_msg.setTextColor(TEXTRED);
					iv_line2.setVisibility(View.GONE);
					tv_three_msg.setVisibility(View.GONE);
					tv_error_msg.setVisibility(View.VISIBLE);
					tv_error_msg.setText(R.string.close_msg);
					break;
				default:
					break;
				}
			}
			break;
		// The withdrawal block is shown and filled from extras gathered into local Strings first.
		// These locals share names with the TextView fields, so inside this block the names mean
		// the Strings and the views are reached only through this.
		case 100: {// 喜付钱包提现
			rl_wparent.setVisibility(View.VISIBLE);
			String tv_order_channel = null, tv_order_merchandise = null, tv_order_time = null, tv_order_amount = null;
			if (intent.hasExtra("tv_order_channel")) {
				tv_order_channel = intent.getStringExtra("tv_order_channel");
			}
			if (intent.hasExtra("tv_order_merchandise")) {
				tv_order_merchandise = intent
						.getStringExtra("tv_order_merchandise");
			}
			if (intent.hasExtra("tv_order_time")) {
				tv_order_time = intent.getStringExtra("tv_order_time");
			}
			if (intent.hasExtra("tv_amount")) {
				tv_order_amount = intent.getStringExtra("tv_amount");
			}
			// tv_wtime shows the device's current time from Config.getCurTime, not an order-time
			// extra.
			tv_wtype.setText(R.string.withdraw_ingtips);
			tv_wtime.setText(Config.getCurTime());
			// String.valueOf turns an absent channel into the text "null" rather than failing.
			tv_wway.setText(String.valueOf(tv_order_channel));
			// The amount drops its first character; for example, tv_amount "-50.00" shows as
			// "50.00" plus the 元 suffix, so this line expects a non-empty tv_amount. The balance
			// row is built from the tv_order_merchandise extra.
			tv_wmoney.setText(new StringBuilder(tv_order_amount.substring(1))
					.append("元"));
			tv_wbalance.setText(new StringBuilder(String.valueOf(tv_order_merchandise))
					.append("元"));
			// Withdrawal statuses: 10 is pending and hides the reason row, reason text and
			// divider; 11 succeeded; 9 failed and uses the cancel icon. Any other status keeps the
			// layout's result line, with the rows still filled.
			switch (status) {
			case 10:
				tv_result.setText(R.string.withdraw_ing);
				tv_result.setCompoundDrawables(drawable_processing, null, null,
						null);
				rl_wreason.setVisibility(View.GONE);
				tv_wreason.setVisibility(View.GONE);
				v_withdrawline.setVisibility(View.GONE);
				break;
			case 11:
				tv_result.setText(R.string.withdraw_success);
				tv_result.setCompoundDrawables(drawable_signed, null, null,
						null);
				rl_wreason.setVisibility(View.GONE);
				tv_wreason.setVisibility(View.VISIBLE);
				tv_wreason.setText(R.string.withdraw_successmsg);
				break;
			case 9:
				tv_result.setText(R.string.withdraw_failed);
				tv_result.setCompoundDrawables(drawable_cancel, null, null,
						null);
				rl_wreason.setVisibility(View.GONE);
				tv_wreason.setVisibility(View.VISIBLE);
				tv_wreason.setText(R.string.withdraw_failedmsg);
				break;
			default:
				break;
			}
			break;
		}
		// Confirmation flow: statuses 0 and 1 show the failure view, and 3 to 5 show the waiting
		// view with relabelled order rows. Other statuses draw nothing.
		case 101:
			switch (status) {
			case 0:
			case 1:
				tv_result.setText(R.string.receive_confirm_failed);
				tv_result.setCompoundDrawables(drawable_signed, null, null,
						null);
				iv_first_ring.setVisibility(View.GONE);
				iv_second_ring.setVisibility(View.GONE);
				iv_three_ring.setVisibility(View.GONE);
				iv_line.setVisibility(View.GONE);
				iv_line2.setVisibility(View.GONE);
				tv_first_msg.setVisibility(View.GONE);
				tv_second_msg.setVisibility(View.GONE);
				tv_three_msg.setVisibility(View.GONE);
				tv_error_msg.setVisibility(View.VISIBLE);
				String msg100_ = "";
				if(intent.hasExtra("retmsg")){
					msg100_ = "[" + intent.getStringExtra("retmsg") + "]";
				}
				tv_error_msg.setText(msg100_ + getString(R.string.recharged_failed_tips));
				break;
			case 3:
			case 4:
			case 5:
				tv_result.setText(R.string.confirm_wait);
				tv_result.setCompoundDrawables(drawable_processing, null, null,
						null);
				iv_first_ring.setVisibility(View.GONE);
				iv_second_ring.setVisibility(View.GONE);
				iv_three_ring.setVisibility(View.GONE);
				iv_line.setVisibility(View.GONE);
				iv_line2.setVisibility(View.GONE);
				tv_first_msg.setVisibility(View.GONE);
				tv_second_msg.setVisibility(View.GONE);
				tv_three_msg.setVisibility(View.GONE);
				tv_error_msg.setVisibility(View.GONE);
				{
					rl_phone_order.setVisibility(View.VISIBLE);
				}
				// Shown here even when initViews hid it for from 13, because onResume runs after
				// onCreate and has the last word.
				tv_success_tips.setVisibility(View.VISIBLE);
				tv_trading_merchandise_lable.setText(R.string.trading_payer);
				tv_trading_time_lable.setText(R.string.trading_confirm_time);
				tv_trading_channel_lable.setText(R.string.trading_card_type);
				tv_trading_amount_lable.setText(R.string.trading_amount);
				tv_success_tips.setText(R.string.confirm_tips);
				// from 13 fills the rows from the tv_ extras with the fixed wallet channel,
				// replacing '-' in the amount with spaces. Any other caller reads the prj_name,
				// confirm_type, confirm_time and amount extras instead.
				if (from == 13) {
					tv_order_channel.setText("喜付钱包");
					if (intent.hasExtra("tv_order_merchandise")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("tv_order_merchandise"));
					}
					if (intent.hasExtra("tv_order_time")) {
						tv_order_time.setText(intent
								.getStringExtra("tv_order_time"));
					}
					if (intent.hasExtra("tv_amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("tv_amount").replace('-', ' '));
					}
				} else {
					if (intent.hasExtra("prj_name")) {
						tv_order_merchandise.setText(intent
								.getStringExtra("prj_name"));
					}
					if (intent.hasExtra("confirm_type")) {
						tv_order_channel.setText(intent
								.getStringExtra("confirm_type"));
					}
					if (intent.hasExtra("confirm_time")) {
						tv_order_time.setText(intent
								.getStringExtra("confirm_time"));
					}
					if (intent.hasExtra("amount")) {
						tv_order_amount.setText(intent
								.getStringExtra("amount"));
					}
				}
				break;
			default:
				break;
			}
			break;
		// Any other busi_type leaves every view as the layout and initViews left it.
		default:
			break;
		}
	}
}
