/*
 * Card-number entry field that looks up the bank behind the digits as the user types. Each text
 * change strips spaces. At 9 or more digits, scheduleBinQuery posts one delayed message to
 * BinQueryHandler, which calls queryBin; queryBin sends the number to CardNoCheckRequest with a
 * BinQueryCallback, and the callback writes bin, binValid and the bank label back here. The
 * querying flag keeps it to one lookup per run of 9 or more digits, and dropping below 9 clears
 * the result. A parent fragment that implements BinStateListener, and any CardValidListener, hear
 * of validity changes.
 */
package com.dorrafen.bindcard;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.callback.FragmentNavigator;
import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.mpay.CardNoCheckRequest;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.bindcard.SupportedBanksFragment;
import com.dorrafen.superpayment.utils.BankCardTextWatcher;

public class BindCardInputFragment extends BaseFragment {
	
	private EditText cardNumEdit ;
	private ImageView clearIv ;
	private ImageView questionIv ;
	private TextView cardTypeTv ;
	/**
	 * Package-visible so BinQueryCallback can write the bank name and card type into it.
	 */
	TextView cardNameTv ;
	WebImageView bankIcon ;
	private TextView supportBankTv ;
	/**
	 * Set in onCreate only when the parent fragment implements BinStateListener; otherwise null.
	 */
	BinStateListener inputStateListener ;
	private CardValidListener validListener ;
	/**
	 * Receives the new masked flag each time the question icon is tapped.
	 */
	MaskToggleListener maskListener ;
	BindCardBin bin ;
	/**
	 * Static, so the value set by the latest onCreate is shared by every instance; queryBin
	 * dereferences it, so it must be set before any lookup.
	 */
	private static Class<? extends Fragment> mTargetClass ;
	private String mPurpose ;

	
	/**
	 * Flipped by MaskClickListener on each tap of the question icon.
	 */
	boolean masked = false; 
	private BinQueryHandler queryHandler = new BinQueryHandler(this) ;
	/**
	 * Set true only by a successful lookup; cleared when the input falls below 9 digits or a
	 * lookup fails.
	 */
	boolean binValid = false ;
	/**
	 * Stays true from when a lookup is queued until onFailure, resetQueryState or the number drops
	 * below 9 digits. Until then further typing queues no new lookup.
	 */
	boolean querying = false;
	

	/**
	 * Stores the target class under "targetClass", which onCreate copies into mTargetClass. No
	 * purpose is passed, so openSupportBankList falls back to "DEDUCT".
	 */
	public static  BindCardInputFragment newInstance(Class<? extends Fragment> mTargetClass) {
		BindCardInputFragment fragment =  new BindCardInputFragment();
		Bundle bundle = new Bundle() ;
		bundle.putSerializable("targetClass",  mTargetClass);
		fragment.setArguments(bundle);
		return fragment ;
	}
	

	/**
	 * Same as above, adding the purpose under "PURPOSE" for the supported-banks list.
	 */
	public static  BindCardInputFragment newInstance(Class<? extends Fragment> mTargetClass , String purpose) {
		BindCardInputFragment fragment =  new BindCardInputFragment();
		Bundle bundle = new Bundle() ;
		bundle.putSerializable("targetClass",  mTargetClass);
		bundle.putString("PURPOSE", purpose);
		fragment.setArguments(bundle);
		return fragment ;
	}

	/**
	 * 检测输入文本, 当长度不少于9位时开始查询银行卡bin信息
	 */
	private void scheduleBinQuery(CharSequence cardInfo) {
		// Spaces are removed before counting, so "1234 5678 9" counts as 9 digits.
		String cardNumber = cardInfo.toString().replace(" ", "") ;
		if (cardNumber.length()< 9){
			// A card that was valid turns invalid: the listeners that copied its state hear of it.
			if (binValid) {
				if (inputStateListener !=null) {
					inputStateListener.onBinInvalid();
				}
				if (validListener !=null) {
					validListener.onValidChanged(false);
				}
			}
			querying = false ;
			binValid = false ;
			bin = null ;
			cardNameTv.setText("");
			bankIcon.setVisibility(View.INVISIBLE);
		}else {
			// Only the change that first reaches 9 digits queues a message, carrying the digits at
			// that moment. Typing one digit at a time therefore sends the first 9 digits, while
			// pasting a full number sends all of it.
			if (!querying ) {
				querying = true ;
				// Drops any earlier lookup message still waiting, so at most one is pending.
				queryHandler.removeMessages(0);
				Message message = new Message();
				message.what = 0 ;
				message.obj = cardNumber ;
				// The handler rechecks the length and that the fragment still exists before
				// querying.
				queryHandler.sendMessageDelayed(message, 10);
			}
		}
	}

	/**
	 * 发起银行卡bin信息查询
	 */
	final void queryBin(String cardNumber) {
		// No request is sent while the fragment is detached.
		if (getActivity() !=null ) {
			UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
			String idCard = null ;
			String userId = null ;
			
			// In the real-name-by-bank flow the user id is sent and the fallback purpose becomes
			// "VERIFY".
			if (userInfo != null && mTargetClass.getName().contains("RealNameByBankActivityFragment")) {
				userId = userInfo.getUserId();
				idCard = "VERIFY" ;
			}
			String purpose;
			// A "PURPOSE" entry in the session store overrides. Otherwise the purpose is "VERIFY"
			// in that flow and null elsewhere.
			if (SessionStore.getInstance().get("PURPOSE") !=null ) {
				purpose = (String)SessionStore.getInstance().get("PURPOSE") ;
			}else {
				purpose = idCard ;
			}
			CardNoCheckRequest.checkCardNo(cardNumber
					, purpose , userId , new BinQueryCallback(this));
		}
	}

	/**
	 * 显示银行卡查询错误  
	 */
	void showCardError(String message) {
		// Leaves binValid to the caller. GONE also collapses the icon's space, unlike
		// showUnsupportedBank, which keeps the failure icon visible.
		if (getActivity() !=null) {
			cardNameTv.setText(message);
			cardNameTv.setTextColor(Color.RED);
			cardTypeTv.setText("");
			bankIcon.setVisibility(View.GONE);
			bankIcon.setImageDrawable(getDrawable(R.drawable.sp_ic_payfail));
			
			if (inputStateListener !=null) {
				inputStateListener.onBinInvalid();
			}
		}
	}
	
	/**
	 * 显示不支持的银行卡
	 */
	final  void showUnsupportedBank() {
		if (getActivity() != null ) {
			cardNameTv.setText("不支持的银行卡");
			cardNameTv.setTextColor(Color.RED);
			bankIcon.setVisibility(View.VISIBLE);
			bankIcon.setImageDrawable(getDrawable(R.drawable.sp_ic_payfail));
			
			if (inputStateListener !=null) {
				inputStateListener.onBinInvalid();
			}
		}
	}

	/**
	 * 重置查询状态
	 * 
	 */
	final void resetQueryState() {
		// Clearing querying lets the next text change queue a new lookup; bin and binValid are
		// left as they are.
		querying = false ;
		bankIcon.setVisibility(View.INVISIBLE);
		cardNameTv.setText("");
	}
	
	/**
	 * 弹出支持银行列表
	 */
	final void openSupportBankList() {

		// Falls back to "DEDUCT" and keeps it for later taps. The host activity must implement
		// FragmentNavigator, or the cast throws.
		if (mPurpose == null || TextUtils.isEmpty(mPurpose)) {
			mPurpose = "DEDUCT";
		}
		((FragmentNavigator) getActivity()).showFragment(
				SupportedBanksFragment.newInstance(mPurpose));
	}
	
	final void clearCardNum() {
		// Setting empty text fires the watcher, whose below-9 branch clears validity and tells the
		// listeners.
		cardNumEdit.setText("");
		cardNumEdit.requestFocus();
		resetQueryState();
	}
	
	
	public void hideSupportBank() {
		supportBankTv.setVisibility(View.GONE);
	}
	
	
	public void setValidListener(CardValidListener validListener) {
		this.validListener = validListener;
	}
	
	public void setMaskListener(MaskToggleListener maskListener) {
		this.maskListener = maskListener;
	}
	

	public void setHint(String hint) {
		cardNumEdit.setHint(hint);
	}
	
	/**
	 * The text change also passes through scheduleBinQuery, which may queue its own delayed lookup
	 * besides this direct one.
	 */
	public void setCardNumber(String cardNumber , boolean editable) {
		if (getActivity() !=null ) {
			cardNumEdit.setText(cardNumber);
			cardNumEdit.setTextColor(getColor(R.color.sp_textColor));
			queryBin(cardNumber);
			// A true flag locks the field and hides the clear button.
			if (editable) {
				//禁止编辑并隐藏清除按钮
				cardNumEdit.setEnabled(false) ;
				clearIv.setVisibility(View.INVISIBLE);
			}
		}
		
	}
	
	public void showQuestionIcon() {
		questionIv.setVisibility(View.VISIBLE) ;
	}
	
	@Override
	public void initViews() {
		// Must come first: findView returns null until the layout sets rootView.
		inflateLayout(R.layout.sp_bindcard_inputnum_fragment);
		cardNumEdit = (EditText) findView(R.id.sp_bindcard_inputnum_fragment_cardnum_et);
		clearIv = (ImageView) findView(R.id.sp_bindcard_inputnum_fragment_clear_iv) ;
		questionIv = (ImageView) findView(R.id.sp_bindcard_inputnum_fragment_question_iv);
		
		cardTypeTv = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_cardtype_tv);
		cardNameTv = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_cardname_tv);

		bankIcon = (WebImageView) findView(R.id.sp_bindcard_inputnum_fragment_icon_iv);
		supportBankTv = (TextView) findView(R.id.sp_bindcard_inputnum_factivity_querysupportbank_tv);

		cardNumEdit.addTextChangedListener(new BankCardTextWatcher(cardNumEdit , clearIv));
		cardNumEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every change, including setText from code, goes through the lookup scheduler.
				scheduleBinQuery(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		cardNumEdit.setOnFocusChangeListener(new CardNumFocusListener(this));
		questionIv.setOnClickListener(new MaskClickListener(this));
		clearIv.setOnClickListener(new ClearClickListener(this));
		supportBankTv.setOnClickListener(new SupportBankClickListener(this));
	}
	
	
	public String getCardNumber() {
		// Returns the digits without spaces, the same form that is sent for lookup.
		return cardNumEdit.getText().toString().trim().replace(" ", "") ;
	}
	
	public BindCardBin getBin() {
		return bin;
	}
	
	public boolean isBinValid() {
		return binValid;
	}
	
	public CardValidListener getValidListener() {
		return validListener;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fragment parentFragment = getParentFragment() ;
		if (parentFragment instanceof BinStateListener) {
			this.inputStateListener = (BinStateListener) parentFragment ;
		}
		
		Bundle bundle = getArguments() ;
		if (bundle !=null ) {
			// Checks that the argument is a Class before the cast.
			if (bundle.get("targetClass") != null && bundle.get("targetClass") instanceof Class ) {
				mTargetClass = (Class<? extends Fragment>) bundle.getSerializable("targetClass") ;
				Log.d("mTargetClass",mTargetClass.getName());
			}
		}
		// The purpose is stored only when non-empty, so openSupportBankList can apply its default.
		if (getArguments() != null && getArguments().get("PURPOSE") != null
				&& !TextUtils.isEmpty(getArguments().get("PURPOSE").toString())) {
			mPurpose = getArguments().getString("PURPOSE");
		}
	}
	
	
	
	
}
