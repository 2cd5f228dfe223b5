/*
 * Runs the home screen: a drawer layout whose content frame holds a FiveMainFragment and whose
 * drawer shows a menu list built from ConfigActivityEntity items. onCreate reads login state from
 * the "datas" preferences, registers a screen-state receiver and a home-key watcher, then builds
 * the views, adds the fragment and wires the menu. Menu taps with biz id "19" or "20" go to the
 * fragment, and all others go to NewBizBase. setMenuAdapter stores the latest list so that each
 * drawer opening can refill the adapter. A floating ad, drawer toggle animations and a
 * double-press back exit complete the screen.
 */
package com.ixnenor.boags.ui.five.homepage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.broadcast.ScreenBroadcast;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.newxifu.advertisement.FloatingAd;
import com.ixnenor.boags.ui.LoginByLockActivity;
import com.ixnenor.boags.ui.UnLoginActivity;
import com.ixnenor.boags.ui.WebViewActivity;
import com.ixnenor.boags.ui.five.homepage.adapter.HomeDrawerListAdapter;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.ExitApplication;
import com.ixnenor.boags.utils.HomeWatcher;
import com.ixnenor.boags.utils.MyApplication;
import com.ixnenor.boags.utils.OnHomePressedListener;
import com.ixnenor.boags.utils.authutils.HomeAuthCodeController;
import com.ixnenor.boags.utils.update.UpdateAgent;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.List;

public class FiveMainActivity extends FragmentActivity implements View.OnClickListener
{
	
	private DrawerLayout             mDrawerLayout;
	private ActionBarDrawerToggle     mDrawerToggle;
	private RelativeLayout           mNavMenuRootLayout;
	private FrameLayout              mContentFrame;
	private ListView                 navMenuListView;
	SharedPreferences                preferences;
	private SharedPreferences.Editor editor;
	private ScreenBroadcast          screenBroadcast;
	/**
	 * Started in prepareDoSomeThing and stopped in onDestroy.
	 */
	private HomeWatcher              mHomeWatcher   = null;
	Boolean                          isLogin        = false;
	String                           username       = "";
	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long                     mExitTime;
	/**
	 * Last list given to setMenuAdapter. It is null until that call, and toggleDrawer passes it
	 * back in each time the drawer opens.
	 */
	private List<ConfigActivityEntity> mMenuConfigActivityEntityList;
	private HomeDrawerListAdapter      mHomeDrawerListAdapter;
	private Button toggleButton;
	private RelativeLayout h_float_ad_rl;
	private ImageView      h_float_ad_iv;
	FiveMainFragment fragment;
	boolean hasLockPass;
	/**
	 * Set by the FloatingAd callback. While it is empty, tapping the ad opens nothing.
	 */
	String mGotoUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before any content is added, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		
		// Runs before any view lookup because it only touches preferences, receivers and the home
		// watcher.
		prepareDoSomeThing();
		
		Config.setMIUITitle(FiveMainActivity.this, 2131296310, true);
		
		// Order matters: initViews finds navMenuListView before initDatas sets its adapter, and
		// createMainFragment assigns fragment before any menu tap can use it.
		initViews();
		createMainFragment();
		initDatas();
		UpdateAgent.checkUpdate(this);
		
	}
	
	private void createMainFragment() {
		fragment = new FiveMainFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		// Puts the fragment into the drawer's content frame. commit is asynchronous, so the
		// fragment is attached after onCreate returns.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.lm_left_menu_container, fragment)
				.commit();
	}
	
	private void initDatas() {
		mHomeDrawerListAdapter = new HomeDrawerListAdapter(this);
		navMenuListView.setAdapter(mHomeDrawerListAdapter);
		navMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(
					AdapterView<?> parent, View view, int position, long id) {
				
				// A null item is ignored, so the tap does nothing.
				ConfigActivityEntity item = (ConfigActivityEntity) parent.getAdapter().getItem(position);
				if (item != null) {
					String biz_id = item.getBiz_id();
					if (!TextUtils.isEmpty(biz_id) && biz_id.equals("19")) {
						fragment.queryIsBindVeinWithIntent();
					} else if (!TextUtils.isEmpty(biz_id) && biz_id.equals("20")) {
						fragment.queryIsBindVein(20);
					} else {
						// Every other id, including an empty one, is passed to NewBizBase.
						new NewBizBase().gotoProjectByById(FiveMainActivity.this, item.getBiz_id());
					}
				}
			}
		});
	}
	
	private void initViews() {
		
		h_float_ad_rl = (RelativeLayout) findViewById(R.id.h_float_ad_rl);
		h_float_ad_iv = (ImageView) findViewById(R.id.h_float_ad_iv);
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		// The ad image is a square 80% of the screen width, for example 1080 - 216 = 864 px.
		int size = width - (int) (width * 0.2);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		h_float_ad_iv.setLayoutParams(layoutParams);
		
		// FloatingAd receives the ad views, and its callback stores the target URL that onClick
		// later opens.
		new FloatingAd(this, h_float_ad_iv, h_float_ad_rl, new FloatingAd.ReternGotoUrl() {
			@Override
			public void response(String gotoUrl) {
				mGotoUrl = gotoUrl;
			}
		});
		
		
		toggleButton = (Button) findViewById(R.id.lm_toggle_button);
		toggleButton.setOnClickListener(this);
		mNavMenuRootLayout = (RelativeLayout) findViewById(R.id.lm_nav_menu_root_layout);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;
		ViewGroup.LayoutParams lp;
		lp = mNavMenuRootLayout.getLayoutParams();
		// The menu spans the full width and the screen height minus 150 px, for example 1920 →
		// 1770.
		lp.height = heightPixels - 150;
		lp.width = widthPixels;
		mNavMenuRootLayout.setLayoutParams(lp);
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.lm_drawerlayout);
		// Widens the edge-swipe zone to at least 10% of the width, for example 108 px on a 1080 px
		// screen.
		setDrawerLeftEdgeSize(this, mDrawerLayout, 0.1f);
		mContentFrame = (FrameLayout) findViewById(R.id.lm_left_menu_container);
		navMenuListView = (ListView) findViewById(R.id.lm_nav_menu_list_view);
		
		// The drawer open and close callbacks drive the toggle button animations below.
		mDrawerToggle = new ActionBarDrawerToggle(
				this, mDrawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_open) {
			
			public void onDrawerClosed(View view)
			{
				startClosePropertyAnim();
			}
			
			public void onDrawerOpened(View drawerView) {
				
				startPropertyAnim();
			}
			
			
		};
		
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		
	}
	
	@SuppressLint("CommitPrefEdits")
	private void prepareDoSomeThing() {
		
		preferences = getSharedPreferences("datas", MODE_PRIVATE);
		// The editor is kept in a field because onKeyDown reuses it when the app exits.
		editor = preferences.edit();
		
		ExitApplication.getInstance().addActivity(FiveMainActivity.this);
		
		isLogin = preferences.getBoolean("isLogin", false);
		username = preferences.getString("username", "");
		// The lock password is looked up per user, under "lockdata" followed by the username.
		hasLockPass = preferences.contains("lockdata" + username);
		
		HomeAuthCodeController.config(
				getApplicationContext());
		
		IntentFilter filter = new IntentFilter();
		screenBroadcast = new ScreenBroadcast();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		registerReceiver(screenBroadcast, filter);
		
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
			
			@Override
			public void onHomePressed() {
				
				
				// Preferences are read again on each home press because login or lock state may
				// have changed since onCreate.
				isLogin = preferences.getBoolean("isLogin", false);
				username = preferences.getString("username", "");
				hasLockPass = preferences.contains("lockdata" + username);
				
				// The lock screen opens only when the user is logged in and has a lock password.
				if (isLogin && hasLockPass) {
					Config.putLog("回到了主界面！！！！！！！！！！！！");
					Intent unlock = new Intent();
					unlock.setClass(FiveMainActivity.this, LoginByLockActivity.class);
					unlock.putExtra("fromScreenOff", true);
					startActivity(unlock);
				}
			}
			
			@Override
			public void onHomeLongPressed() {
			}
		});
		mHomeWatcher.startWatch();
		
		// This edit is written together with the others by apply at the end of the method.
		editor.putBoolean("isFromScreenOff", true);
		
		// Defaults to 1 if the package lookup fails, so no reset can happen in that case.
		int currentVersionCode = 1;
		try {
			currentVersionCode = this.getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// For example, a stored value of 3 and a current value of 4 clear both begin times, while
		// equal values leave them alone.
		if (currentVersionCode > preferences.getInt("versionCode", 1))
		{
			editor.putString("xf_begin_time", "");
			editor.putString("ykt_begin_time", "");
		}
		editor.putInt("versionCode", currentVersionCode);
		
		// apply writes all edits made above in one asynchronous step.
		editor.apply();
		
	}
	
	/**
	 * Reads the layout's private dragger field by reflection and raises its edge size to
	 * max(current size, screen width × percentage), so the zone never shrinks. A null activity or
	 * layout returns at once, and a reflection failure is logged and ignored, leaving the default
	 * edge size.
	 */
	private void setDrawerLeftEdgeSize(
			Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
		if (activity == null || drawerLayout == null) {
			return;
		}
		try {
			Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mRightDragger");
			leftDraggerField.setAccessible(true);
			ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
			
			Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
			edgeSizeField.setAccessible(true);
			int edgeSize = edgeSizeField.getInt(leftDragger);
			
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			edgeSizeField.setInt(leftDragger, Math.max(edgeSize,
					(int) (dm.widthPixels * displayWidthPercentage)));
		} catch (NoSuchFieldException e) {
			Log.e("NoSuchFieldException", e.getMessage().toString());
		} catch (IllegalArgumentException e) {
			Log.e("IllegalArgumentException", e.getMessage().toString());
		} catch (IllegalAccessException e) {
			Log.e("IllegalAccessException", e.getMessage().toString());
		}
	}
	
	/**
	 * Turns the toggle button back from 180° to 0° in 100 ms when the drawer closes.
	 */
	final void startClosePropertyAnim() {
		
		ObjectAnimator rotation = ObjectAnimator.ofFloat(toggleButton, "rotation", 180,
				0);
		rotation.setDuration(100);
		
		rotation.start();
		
	}
	
	/**
	 * When the drawer opens, the button wobbles sideways and rotates 0°→180° together over 500 ms.
	 */
	final void startPropertyAnim() {
		
		ObjectAnimator move = ObjectAnimator.ofFloat(toggleButton, "translationX", 0,
				-20, -50, -20, 0, 20, 0);
		
		move.setInterpolator(new AnticipateInterpolator());
		
		ObjectAnimator rotation = ObjectAnimator.ofFloat(toggleButton, "rotation", 0,
				180);
		rotation.setInterpolator(new AnticipateInterpolator());
		
		AnimatorSet set = new AnimatorSet();
		set.setDuration(500);
		set.setInterpolator(new LinearInterpolator());
		
		set.playTogether(move, rotation);
		set.start();
		rotation.start();
		
	}
	
	@Override
	public void onClick(View v) {
		// The ad cases add a suffix and fall through to the analytics event at the end, while the
		// toggle and unknown ids return without logging.
		String eventType = "home_page_";
		switch (v.getId()) {
			case R.id.h_float_ad_iv:
				Intent intent = new Intent(this, WebViewActivity.class);
				// With no URL, nothing opens and the ad stays visible, but the event is still
				// logged.
				if (!TextUtils.isEmpty(mGotoUrl)) {
					intent.putExtra("url", mGotoUrl);
					h_float_ad_rl.setVisibility(View.GONE);
					startActivity(intent);
				}
				eventType += "float_ad";
				
				break;
			case R.id.h_float_ad_close_iv:
				eventType += "float_ad";
				h_float_ad_rl.setVisibility(View.GONE);
				break;
			case R.id.lm_toggle_button:
				toggleDrawer();
				
				return;
			default:
				return;
		}
		
		MobclickAgent.onEvent(this, eventType);
		
	}
	
	/**
	 * Pushes the list to the adapter and keeps it for the next drawer opening.
	 */
	public void setMenuAdapter(List<ConfigActivityEntity> configActivityEntityList) {
		mHomeDrawerListAdapter.setDatas(configActivityEntityList);
		mMenuConfigActivityEntityList = configActivityEntityList;
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		Log.e("debug", "FiveMain_onResume");
		
		// Runs on every resume, so each return without a connection starts UnLoginActivity again.
		if (!Config.hasInternet(FiveMainActivity.this))
			startActivity(new Intent(FiveMainActivity.this, UnLoginActivity.class));
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("debug", "FiveMain_onNewIntent");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("====", "退出主页onDestroy");
		unregisterReceiver(screenBroadcast);
		this.mHomeWatcher.stopWatch();
	}
	
	/**
	 * Two back presses within 2000 ms exit the app. For example, a press at 10,000 ms shows the
	 * toast, a press at 11,500 ms exits, and a press at 12,500 ms shows the toast again.
	 */
	@Override
	public boolean onKeyDown(
			int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK)
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(getApplicationContext(), R.string.click_again_to_exit,
						Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				MobclickAgent.onKillProcess(getApplicationContext());
				MyApplication.getInstance().isFromScreenOff = false;
				Config.putLog("MyApplication.getInstance().isFromScreenOff=" + MyApplication.getInstance().isFromScreenOff);
				// commit writes synchronously because the process is killed a few lines later,
				// before an asynchronous write might finish.
				editor.putBoolean("isFromScreenOff", false);
				editor.commit();
				finish();
				ExitApplication.getInstance().exit();
				// Ends the process after every tracked activity has been finished.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		else
			return super.onKeyDown(
					keyCode,
					event);
		
		// Back presses are consumed in both branches, so the default back handling never runs.
		return true;
	}

	public void toggleDrawer() {

		MobclickAgent.onEvent(this, "toggleDrawer");
		// Checks the drawer state by its menu root view.
		boolean isOpen = mDrawerLayout.isDrawerOpen(mNavMenuRootLayout);
		if (isOpen)
		{
			mDrawerLayout.closeDrawers();
			// Closing the drawer sets the same adapter on the list again.
			navMenuListView.setAdapter(mHomeDrawerListAdapter);

		} else {
			mDrawerLayout.openDrawer(mNavMenuRootLayout);
			// Opening the drawer refills the adapter from the stored list.
			setMenuAdapter(mMenuConfigActivityEntityList);

		}
	}
}
