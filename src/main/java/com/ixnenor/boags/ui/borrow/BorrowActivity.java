/*
 * Borrow screen. onCreate reads credit data from the launch intent to set the borrowing limit and
 * to choose between the normal panel and the blocked panel. The payout card comes either from
 * BorrowBankCardActivity through onActivityResult or from bank extras that onResume reads from
 * extra_intent. AmountTextWatcher keeps et_money well formed. btn_ok checks the amount and card,
 * then opens BorrowWayActivity with an empty password. verifyPwd offers a path where
 * PayPasswdHandler opens BorrowWayActivity with the checked password. The fields those helpers
 * read or write are package-private.
 */
package com.ixnenor.boags.ui.borrow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.ui.loan.RepayActivity;
import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class BorrowActivity extends XifuBaseActivity {
	
	public static final int REQUEST_CODE = 101;
	private TextView tv_bank;
	private TextView tv_edu;
	
	EditText et_money;
	EditText et_pass;
	
	String apply_amount;
	private Button btn_ok;
	
	private TextView tv_notice1;
	private TextView tv_notice2;
	
	private RelativeLayout rl_normal;
	private RelativeLayout rl_over;
	
	private Button btn_repay;
	private boolean HAVE_MONEY = true;
	/**
	 * Static, so the limit carries over between instances; if the launch intent has no usable
	 * "data", btn_ok checks against the earlier value or 0.
	 */
	private static float MAX_AMOUNT = 0;
	
	private String profile_data;
	
	/**
	 * Set by the card picker's result or by "card_no" extras in onResume; btn_ok goes on only when
	 * it is non-empty.
	 */
	String card_no = "";
	
	private Intent extra_intent;
	
	private void initViews() {
		tv_bank = (TextView)findViewById(R.id.tv_bank);
		tv_edu = (TextView)findViewById(R.id.tv_edu);
		
		et_money = (EditText)findViewById(R.id.et_money);
		et_pass = (EditText)findViewById(R.id.et_pass);
		
		btn_ok = (Button)findViewById(R.id.btn_ok);
		
		tv_notice1 = (TextView)findViewById(R.id.tv_notice1);
		tv_notice2 = (TextView)findViewById(R.id.tv_notice2);
		
		rl_normal = (RelativeLayout)findViewById(R.id.rl_normal);
		rl_over = (RelativeLayout)findViewById(R.id.rl_over);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE && data != null) {
			String bank_name = data.getStringExtra("bank_name");
			String tail_number = data.getStringExtra("tail_number");
			card_no = data.getStringExtra("card_no");
			// The empty Intent stops onResume, which runs after this callback, from overwriting
			// the chosen card with bank extras from the launch intent.
			extra_intent = new Intent();
			if (bank_name.equals("喜付钱包")) {
				tv_bank.setText(bank_name);
			} else {
				// Every bank but the one named above is shown with its tail number in brackets.
				tv_bank.setText(bank_name + "(尾号:" + tail_number + ")");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClickEvent(View v) {
		switch(v.getId()){
		case R.id.btn_left:
			finish();
			break;
		case R.id.tv_bank:
			//银行卡
			Intent bank_intent = new Intent(this, BorrowBankCardActivity.class);
			bank_intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivityForResult(bank_intent, REQUEST_CODE);
			break;
		case R.id.btn_repay:
			Intent intent_repay = new Intent(this, RepayActivity.class);
			intent_repay.putExtra("profile_data", profile_data);
			intent_repay.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent_repay);
			break;
		case R.id.tv_borrow_record:
			Intent intent0 = new Intent(this, BorrowRecordActivity.class);
			intent0.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			startActivity(intent0);
			break;
		case R.id.btn_ok:
			if(Config.XIHA_OPEN){
				if(TextUtils.isEmpty(et_money.getText().toString())){
					Toast.makeText(getApplicationContext(), "请填写借款金额", Toast.LENGTH_LONG).show();
					return;
				}
				// With MAX_AMOUNT 500, "600" fails the first check below, "50" fails the second,
				// and anything from 100 to 500 passes.
				float money = Float.parseFloat(et_money.getText().toString());
				if(MAX_AMOUNT < money){
					Toast.makeText(getBaseContext(), "支取金额不能大于最高借款金额！", Toast.LENGTH_LONG).show();
					return;
				}
				if(money < 100){
					Toast.makeText(getBaseContext(), "支取金额需大于等于100元！", Toast.LENGTH_LONG).show();
					return;
				}
				// card_no starts as "" and becomes null when a returned intent has no "card_no";
				// both are rejected here.
				if(!TextUtils.isEmpty(card_no)){
					Intent intent = new Intent(this, BorrowWayActivity.class);
					if(TextUtils.isEmpty(et_money.getText().toString())){
						Toast.makeText(getApplicationContext(), "请填写借款金额", Toast.LENGTH_LONG).show();
					}else{
						this.apply_amount = et_money.getText().toString();
						intent.putExtra("card_no", card_no);
						// This path sends an empty pay_passwd; the verifyPwd path through
						// PayPasswdHandler sends the entered password instead.
						intent.putExtra("pay_passwd", "");
						intent.putExtra("apply_amount", this.apply_amount);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
						 
						this.startActivity(intent);
						
					}
				}else{
					Toast.makeText(getBaseContext(), "请选择到账银行卡", Toast.LENGTH_LONG).show();
				}
				
			}else{
				Toast.makeText(this, this.getResources().getString(R.string.xiha_close_tips), Toast.LENGTH_LONG).show();
			}
			
			break;
		}
	}
		
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Config.BP_LIST_ACTIVITY.add(this);
        setContentView(R.layout.activity_borrow);
    	
        Config.B_OR_P = Config.BP_BORROW;
        
        extra_intent = getIntent();
    	initViews();
    	if(extra_intent.hasExtra("profile_data")){
    		profile_data = extra_intent.getStringExtra("profile_data");
    	}
    	
	    // "data" is a JSON string holding retcode and, for "0000", an inner data member. That
	    // member is parsed again from its string form and must hold credit_amount, remain_amount
	    // and overdued_loan_count. A missing member throws JSONException, which is printed and
	    // skips the rest of the block.
	    if(extra_intent.hasExtra("data")) {
	    	String data = extra_intent.getStringExtra("data");
	    	try{
	    		JSONObject json = new JSONObject(data);
				String retcode = json.getString("retcode");
				Config.putLog("返回碼：" + retcode);
				if (retcode.equals("0000")) {
					JSONObject detail = new JSONObject(json.getString("data"));
					// getString throws rather than returning null for a missing key, so this test
					// passes whenever credit_amount exists; the limit itself comes from
					// remain_amount.
					if(detail.getString("credit_amount")!= null){
						MAX_AMOUNT = Float.parseFloat(detail.getString("remain_amount"));
					}
					// For example, remain_amount "300" gives MAX_AMOUNT 300 and HAVE_MONEY true,
					// unless overdued_loan_count is above 0.
					HAVE_MONEY = MAX_AMOUNT>0?true:false;
					tv_edu.setTextColor(getResources().getColor(R.color.black3));
					tv_edu.setText("*借款金额最低100元，不超过最高[" + MAX_AMOUNT + "]元.");
					if(detail.getInt("overdued_loan_count")>0){
						rl_over.setVisibility(View.VISIBLE);
						HAVE_MONEY = false;
						tv_notice2.setText("您有" + detail.getInt("overdued_loan_count")+"笔逾期未还借款，还清后才能再次借款！");
					}else{
						rl_over.setVisibility(View.GONE);
					}
					// The overdue notice set above stays visible when the two amounts differ.
					if(detail.getDouble("credit_amount") == detail.getDouble("remain_amount")){
						tv_notice1.setText("您的授信额度已全部借款，无法借款更多金额！");
						rl_over.setVisibility(View.VISIBLE);
					}else if(detail.getInt("overdued_loan_count") <= 0){
						rl_over.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(getApplicationContext(), json.getString("retmsg"), Toast.LENGTH_SHORT).show();
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}	
	    }
	    // This block has the final say over both panels: when HAVE_MONEY is true, rl_over is
	    // hidden even if the branches above made it visible.
	    if(HAVE_MONEY){
			rl_normal.setVisibility(View.VISIBLE);
			rl_over.setVisibility(View.GONE);
		}else{
			rl_normal.setVisibility(View.GONE);
			rl_over.setVisibility(View.VISIBLE);
		}
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	// onResume follows onNewIntent and then applies this intent's bank extras.
    	extra_intent = intent;
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		et_money.addTextChangedListener(new AmountTextWatcher(this));
		// A launch or new intent carrying bank_name sets the card again on every resume, unless
		// onActivityResult has replaced extra_intent.
		if(extra_intent.hasExtra("bank_name")){
			String bank_name = extra_intent.getStringExtra("bank_name");
			String tail_number = extra_intent.getStringExtra("tail_number");
			card_no = extra_intent.getStringExtra("card_no");
			if (bank_name.equals("喜付钱包")) {
				tv_bank.setText(bank_name);
			} else {
				tv_bank.setText(bank_name + "(尾号:" + tail_number + ")");
			}
		}
	}
	
	/**
	 * Posts the payment password with the session cookie; PayPasswdHandler opens BorrowWayActivity
	 * with it once the server reports status 1.
	 */
	public void verifyPwd(String pwd) {
		AsyncHttpClient httpClient = new AsyncHttpClient(Config.getSchemeRegistry());
		RequestParams rp = Config.addOSInfo(this.getApplicationContext());

		rp.add("pay_passwd", pwd);
		httpClient.addHeader("Cookie", Config.getSessionId(this));
		httpClient.setTimeout(60000);
		httpClient.post(Config.BASE_URL + "/loan/app/v3/verify_pay_passwd", rp, new PayPasswdHandler(this, pwd));
	}
}
