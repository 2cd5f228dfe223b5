/*
 * Base for screens that, whenever a layout is set, make the layout's root view fit system windows,
 * configure the title bar (back icon that finishes the activity, fixed background, no divider),
 * then call the subclass hooks initViews and initTitleBar in that order. Pause and resume are
 * reported to the Umeng analytics agent.
 */
package com.ixnenor.boags.ui.helppay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.XifuBaseActivity;
import com.ixnenor.boags.utils.ApplicationException;
import com.ixnenor.boags.views.TitleBar;
import com.umeng.analytics.MobclickAgent;

public abstract class YBaseActivity extends XifuBaseActivity {
	public Context mContext;
	private TitleBar mTitleBar;

	public TitleBar getTitleBar() {
		mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		// Every layout passed to setContentView must contain a TitleBar with id title_bar, or this
		// throws ApplicationException.
		if (mTitleBar == null)
			throw new ApplicationException("TitleBar 's  id  must be title_bar");
		mTitleBar.setImmersive(false);
		mTitleBar.setBackgroundResource(R.drawable.title_back_long);
		mTitleBar.setLeftImageResource(R.drawable.back);
		mTitleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleBar.setDividerVisibility(false);
		return mTitleBar;
	}

	/**
	 * 初始化控件
	 */
	protected abstract void initViews();

	/**
	 * 设置标题栏
	 */
	protected abstract void initTitleBar();

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// 让布局根视图适配系统窗口
		ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
		mContentView.getChildAt(0).setFitsSystemWindows(true);
		mContext = this;
		// getTitleBar reapplies these defaults on each call, so title changes in initTitleBar must
		// come after any call to it.
		getTitleBar();

		initViews();
		initTitleBar();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
