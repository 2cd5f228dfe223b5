package com.ixnenor.boags.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The app's settings and shared helpers. The server base URL comes from one setting: the system
 * property "standin.port" (default 18080), which points the app at http://127.0.0.1:&lt;port&gt;.
 */
public class Config {

	private static final String TAG = "boags";

	/** Base URL of the app's server (and of every placeholder host written in the code). */
	public static final String BASE_URL = "http://127.0.0.1:" + System.getProperty("standin.port", "18080");
	/** Base URL of the withdraw and certification services. */
	public static final String BASE_URL_WD = BASE_URL;

	// loans: paths under BASE_URL
	public static final String XIHA_URL_STATUE = "/loan/app/v4/certify_status/query";
	public static final String XIHA_URL_CREDIT_AMOUNT = "/loan/app/v4/credit_amount/query";
	public static final String XIHA_URL_FILE = "/loan/app/v4/certify/upload_file";
	public static final String XIHA_URL_TEXT = "/loan/app/v4/certify/upload_info";
	public static final String XIHA_URL_VIDEOAFTER = "/loan/app/v4/certify/upload_video";
	// withdraw and certification: paths under BASE_URL_WD
	public static final String WD_VERTIFY_SEARCH = "/withdraw/app/v3/verify_cert_info";
	public static final String WD_UPLOAD_FILE = "/withdraw/app/v3/certify/upload_file";
	public static final String WD_UPLOAD_TEXT = "/withdraw/app/v3/certify/upload_info";
	/**
	 * Unlike the WD_ paths above, this is a full URL, so BASE_URL_WD must not be prepended again.
	 */
	public static final String WD_GETBANK_LIST = BASE_URL_WD + "/withdraw/app/v3/bank_list";
	// student grant: full URLs
	public static final String GRANT_STATE_URL = BASE_URL + "/grant/app/v1/state";
	public static final String GRANT_GET_MONRY_URL = BASE_URL + "/grant/app/v1/get_money";
	// trainee: full URLs
	public static final String TRAINEE_PERSON_SMG = BASE_URL + "/trainee/app/v1/person_msg";
	public static final String TRAINEE_TASK_LIST = BASE_URL + "/trainee/app/v1/task_list";
	public static final String TRAINEE_TASK_ENSURE = BASE_URL + "/trainee/app/v1/task_ensure";
	// mobile data flow: full URLs
	public static final String PHONE_PAY_FLOW_SEARCH_PRODUCT = BASE_URL + "/app/mobile_recharge/v1/flow_product_list";
	public static final String PHONE_PAY_FLOW_NEW_GETORDER = BASE_URL + "/app/mobile_recharge/v1/flow_create_order";
	// web pages: paths under BASE_URL
	public static final String bind_sid_relative_rl = "/static/web_app/ykt/bind_sid.html";
	public static final String bind_vein_relative_rl = "/static/web_app/vein/bind_vein.html";
	public static final String help_relative_rl = "/static/h5/help.html";

	/** Whether the new loan flow (xiha) is open. */
	public static boolean XIHA_OPEN = true;
	/** Borrow or repay: which of the two the loan screens are in. */
	public static final int BP_BORROW = 1;
	public static final int BP_REPAY = 2;
	/**
	 * Starts at 0, which is neither BP_BORROW nor BP_REPAY.
	 */
	public static int B_OR_P = 0;
	/** The borrow/repay screens, closed together when the flow ends. */
	public static List<Activity> BP_LIST_ACTIVITY = new ArrayList<Activity>();
	public static boolean BP_LOOK_JIEJU = false;
	public static boolean IS_BORROW_VER = false;
	/** Whether the unlock screen is in front. */
	public static boolean isTopActivity = false;

	private static ProgressDialog progressDialog;

	public static void putLog(org.json.JSONObject msg) {
		putLog(String.valueOf(msg));
	}

	public static void putLog(String msg) {
		// String.valueOf turns a null message into "null", so the log never gets a null text.
		Log.d(TAG, String.valueOf(msg));
	}

	public static void putLog(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void showProgress(Context context, int msgId) {
		showProgress(context, context.getString(msgId));
	}

	public static void showProgress(Context context, String msg) {
		// Only one dialog exists at a time, because the previous one is dismissed first. None is
		// shown for a non-activity context or a finishing activity, since a dialog needs a live
		// activity window.
		hideProgress();
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(msg);
		// Back closes the dialog but does not stop the request it covers.
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	public static void hideProgress() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (RuntimeException e) {
				// its window is already gone
			}
			// Cleared so later calls do nothing until the next showProgress.
			progressDialog = null;
		}
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** Tells the user that a call failed, with the cause when there is one. */
	public static void showThrowableMsg(Throwable t, Context context) {
		String msg = context.getString(R.string.network_error);
		// A failure with message "timeout" gives the network_error text followed by ": timeout".
		// Without a message, only the plain text is shown.
		if (t != null && t.getMessage() != null) {
			msg = msg + ": " + t.getMessage();
		}
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showNetWorkWarring(Context context) {
		Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
	}

	public static boolean hasInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No ConnectivityManager or no active network counts as offline. Being connected does not
		// prove the server is reachable.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The session cookies of the app's server, as a Cookie header value ("" before login). */
	public static String getSessionId(Context context) {
		StringBuilder sb = new StringBuilder();
		// Cookies sid=ab and uid=7 give "sid=ab; uid=7". The store is read fresh on every call, so
		// the clear in reLogin takes effect at once.
		for (Cookie c : new PersistentCookieStore(context.getApplicationContext()).getCookies()) {
			if (sb.length() > 0) sb.append("; ");
			sb.append(c.getName()).append('=').append(c.getValue());
		}
		return sb.toString();
	}

	/** The form parameters every call carries: the client's system and version. */
	public static RequestParams addOSInfo(Context context) {
		// A new object on each call, so callers may add their own fields to it.
		RequestParams params = new RequestParams();
		params.put("os", "android");
		params.put("os_version", Build.VERSION.RELEASE);
		params.put("model", Build.MODEL);
		params.put("app_version", getVerName(context));
		return params;
	}

	public static SchemeRegistry getSchemeRegistry() {
		SchemeRegistry registry = new SchemeRegistry();
		// Default ports only; a URL with its own port, as BASE_URL has, uses that port.
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		return registry;
	}

	/** A client for the app's server; with withSession, the session cookie is sent. */
	public static AsyncHttpClient getHttpClientWithParams(Context context, boolean withSession) {
		AsyncHttpClient client = new AsyncHttpClient(getSchemeRegistry());
		// The 60000 ms timeout matches the one RegistActivity sets on its own client.
		client.setTimeout(60000);
		if (withSession) {
			client.addHeader("Cookie", getSessionId(context));
		}
		return client;
	}

	/** The session ended on the server: forget the login and open the login screen. */
	public static void reLogin(Context context) {
		// The dialog is hidden first because it belongs to the screen being left. The login flag
		// is written with apply, which returns before the disk write. Clearing the cookies means
		// later calls carry no session. NEW_TASK allows a non-activity context, and CLEAR_TOP
		// brings an existing login screen forward, closing those above it.
		hideProgress();
		SharedPreferences.Editor editor = context.getSharedPreferences("datas", Context.MODE_PRIVATE).edit();
		editor.putBoolean("isLogin", false);
		editor.apply();
		new PersistentCookieStore(context.getApplicationContext()).clear();
		Toast.makeText(context, R.string.relogin_tips, Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.setClassName(context, "com.ixnenor.boags.ui.LoginActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void setMIUITitle(Activity activity) {
		setMIUITitle(activity, "#ff000000");
	}

	public static void setMIUITitle(Activity activity, String color) {
		setMIUITitle(activity, color, false);
	}

	public static void setMIUITitle(Activity activity, String color, boolean darkText) {
		setStatusBar(activity, Color.parseColor(color), darkText);
	}

	public static void setMIUITitle(Activity activity, int colorId) {
		setMIUITitle(activity, colorId, false);
	}

	public static void setMIUITitle(Activity activity, int colorId, boolean darkText) {
		setStatusBar(activity, activity.getResources().getColor(colorId), darkText);
	}

	private static void setStatusBar(Activity activity, int color, boolean darkText) {
		Window window = activity.getWindow();
		// The bar colour is drawn only with this flag set. Dark icons need API 23; below it
		// darkText is ignored and only the colour changes.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(color);
		if (darkText && Build.VERSION.SDK_INT >= 23) {
			View decor = window.getDecorView();
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	public static void showSoftInput(EditText editText) {
		// Focus comes first because the keyboard is shown for the focused view. SHOW_IMPLICIT is
		// only a request the input method may decline.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void hideSoftInput(EditText editText) {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isMobileNO(String mobile) {
		// After the leading 1 come a digit from 3 to 9 and nine more digits, so a number beginning
		// with 12 fails; null fails too.
		return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
	}

	/** A login password: 6 to 16 letters and digits, with at least one of each. */
	public static boolean pwdRule(String pwd) {
		// The lookaheads demand a digit and a letter anywhere. "abc123" passes; "abcdef" and
		// "abc_123" fail, as does anything under 6 or over 16 characters.
		return pwd != null && Pattern.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]{6,16}$", pwd);
	}

	public static String getVerName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty version goes to the server when the package info cannot be read.
			return "";
		}
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 rounds positive results to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// which gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static String getMD5(String text) {
		try {
			// Hashes the UTF-8 bytes into lower-case hex, two digits per byte, so the result is
			// always 32 characters. Every Java platform must support MD5 and UTF-8, so the catch
			// should not be reached.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** The month of the year, 1 to 12. */
	public static int getMonth() {
		// Calendar.MONTH counts from 0 for January, hence the + 1.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static String getCurTime() {
		return dateToStr("yyyy-MM-dd HH:mm:ss", new Date());
	}

	public static String dateToStr(String pattern, Date date) {
		// A new formatter per call, since SimpleDateFormat is not safe to share between threads.
		// Locale.CHINA fixes the digits and any month or day names; the pattern in getCurTime uses
		// a 24-hour clock.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}
}
