/*
 * Shows an agreement as HTML inside a scroll view and lets the Next button work only while an
 * agree checkbox is ticked. onCreate sets up the views only when the inherited treaty content is
 * non-empty; otherwise it shows a toast and leaves every view field null. A touch move that
 * reaches the bottom of the scroll view swaps the bottom hints. The checkbox and its label both
 * switch the Next button's look and clickability. Next records treaty acceptance for the current
 * user in the local database and then opens the video step.
 */
package com.ixnenor.boags.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.XihaPayStateEntity;
import com.ixnenor.boags.db.DBManager;
import com.umeng.analytics.MobclickAgent;

/**
 * @function 查看合同
 * 
 */
public class XihaPayReadTreadyActivity extends XihaPayBaseActivity {
	
	private WebView mContentWebView;
	ScrollView mScrollView;
	/** 同意 */
	CheckBox mCheckBox;
	/** 协议文字 */
	TextView mTreatyTest;
	/** 下一步 */
	Button mBtnNext;

	/** 触屏监听器 **/
	View.OnTouchListener scrollListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
		    switch (event.getAction()) {
		    case MotionEvent.ACTION_UP:
		        break;
		    case MotionEvent.ACTION_DOWN:
		        break;
		    case MotionEvent.ACTION_MOVE:
		        int scrollY = v.getScrollY();
		        int height = v.getHeight();
		        if (scrollY + height == mScrollView.getChildAt(0)
		                .getMeasuredHeight()) {
		            initScrollBottom();
		        }
		        break;
		    }
		    return false;
		}
	};

	/**
	 * Runs on every move that lands on the bottom; showing the bottom view and hiding the
	 * scroll-down view again has no further effect, so repeated calls are harmless.
	 */
	final void initScrollBottom() {
		findViewById(R.id.yb_sv_scroll_bottom).setVisibility(View.VISIBLE);
		findViewById(R.id.yb_sv_scroll_down).setVisibility(View.GONE);
	}
	
	private void initViews() {

		mScrollView = (ScrollView) findViewById(R.id.yb_treaty_scrollview);
		mTreatyTest = (TextView) findViewById(R.id.txt_treaty_bottom);
		mTreatyTest.setOnClickListener(textListener);
		mCheckBox = (CheckBox) findViewById(R.id.cb_treaty_bottom);
		mCheckBox.setOnCheckedChangeListener(listener);
		mBtnNext = (Button) findViewById(R.id.btn_treaty);
		mBtnNext.setOnClickListener(clickListener);
		// setOnClickListener makes a view clickable, so the button has to be disabled after the
		// listener is attached; otherwise it would start enabled before the checkbox is ticked.
		mBtnNext.setClickable(false);
		mContentWebView = (WebView) findViewById(R.id.yb_wv_treaty_content);
		mScrollView.setOnTouchListener(scrollListener);

	}

	CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (isChecked) {
				mTreatyTest.setTextColor(getResources().getColor(
						R.color.black_2));
				mBtnNext.setBackgroundResource(R.drawable.btn_long_selector_v5);
				mBtnNext.setClickable(true);
			} else {
				mTreatyTest.setTextColor(getResources().getColor(
						R.color.ayb_txt_light));
				mBtnNext.setBackgroundResource(R.drawable.padlock_button_v5);
				mBtnNext.setClickable(false);
			}
		}
	};

	/**
	 * Lets a tap on the label toggle the checkbox. setChecked also fires the checked-change
	 * listener, which applies the same colour, background and clickability a second time.
	 */
	View.OnClickListener textListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (mCheckBox.isChecked()) {
				mTreatyTest.setTextColor(getResources().getColor(
						R.color.ayb_txt_light));
				mCheckBox.setChecked(false);
				mBtnNext.setBackgroundResource(R.drawable.padlock_button_v5);
				mBtnNext.setClickable(false);
			} else {
				mTreatyTest.setTextColor(getResources().getColor(
						R.color.black_2));
				mCheckBox.setChecked(true);
				mBtnNext.setBackgroundResource(R.drawable.btn_long_selector_v5);
				mBtnNext.setClickable(true);
			}
		}
	};

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setGotoTakeVideFlag(true);
			// Stores treaty "1" for the current username. It updates the record when hasXihaStatue
			// reports one and inserts a new one otherwise.
			DBManager dbManager = new DBManager(getContext());
			XihaPayStateEntity statusEntity = new XihaPayStateEntity();
			statusEntity.setUsername(getUsername());
			statusEntity.setTreaty("1");
			if (dbManager.hasXihaStatue(statusEntity)) {
				dbManager.updateXihaState(statusEntity);
			} else {
				dbManager.addXihaStatue(statusEntity);
			}
			startActivity(new Intent(getContext(), XihaPayTakeVideo.class)
					.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
		}
	};

	public void onClickEvent(View view) {
		startActivity(new Intent(getContext(), XihaFlowActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiha_read_tready_ayb);
		// Null or empty content stops setup here: initViews is skipped, so only the toast appears
		// and the listeners are never attached.
		if (getTreatyContent() == null || getTreatyContent().length() == 0) {
			Toast.makeText(getContext(), R.string.xiha_treaty_null_txt,
					Toast.LENGTH_LONG).show();
		} else {
			initViews();
			if (getTreatyContent() == null) {
				mContentWebView.loadDataWithBaseURL("about:blank", "",
						"text/html", "utf-8", null);
			} else {
				mContentWebView.loadDataWithBaseURL("about:blank",
						getTreatyContent(), "text/html", "utf-8", null);
			}
			mContentWebView.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			startActivity(new Intent(getContext(), XihaFlowActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION));
			break;
		default:
			break;
		}
		// Back starts the flow activity first; the super result is still returned for every key,
		// so the default key handling also runs.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// mBtnNext is null when onCreate skipped initViews. Otherwise Next becomes unclickable on
		// every resume, while the checkbox keeps the state it had.
		if (mBtnNext != null) {
			mBtnNext.setClickable(false);
		}
	}
}
