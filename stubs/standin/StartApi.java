/*
 * Stand-in for the app's backend, start part: the splash ad, login, profile, logout and the login
 * password check, over the users kept in memory here. Each user gets a wallet account on the pay
 * SDK's stand-in (SdkApi), named in the profile as yjf_bind_id. Other parts find the logged-in user
 * of a call with StartApi.loggedIn(call) and add users with StartApi.addUser(..).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONObject;

public final class StartApi {

	/** One user of the app. Other parts keep their per-user values in profile or extra. */
	public static final class User {
		public final String userid;
		public volatile String mobile;
		public volatile String password;
		/** Fields of the profile answer (real_name, school_name, ...). */
		public final Map<String, Object> profile = new ConcurrentHashMap<>();
		/** Anything else a part keeps for the user. */
		public final Map<String, Object> extra = new ConcurrentHashMap<>();

		User(String userid, String mobile, String password) {
			this.userid = userid;
			this.mobile = mobile;
			this.password = password;
		}
	}

	/** The demo account the start command logs in with. */
	public static final String DEMO_MOBILE = "13800000000";
	public static final String DEMO_PASSWORD = "abc123";

	static final Map<String, User> USERS_BY_MOBILE = new ConcurrentHashMap<>();
	static final Map<String, User> USERS_BY_ID = new ConcurrentHashMap<>();
	private static final AtomicLong NEXT_ID = new AtomicLong(10001);
	/** The splash ad: picture path, seconds shown, link; no picture means no ad. */
	static volatile String adPicture = "/static/start/splash.png";
	static volatile int adSeconds = 3;
	static volatile String adLink = "";

	static {
		User demo = addUser(DEMO_MOBILE, DEMO_PASSWORD);
		demo.profile.put("real_name", "张三");
		demo.profile.put("school_name", "示范大学");
		demo.profile.put("school_id", "1001");
		demo.profile.put("stuempno", "2016001");
		demo.profile.put("ykt_balance", "128.50");
	}

	private StartApi() {
	}

	/** Adds a user with a plain profile; the mobile number must be new. */
	public static synchronized User addUser(String mobile, String password) {
		if (USERS_BY_MOBILE.containsKey(mobile)) throw new IllegalArgumentException("mobile taken: " + mobile);
		User u = new User(String.valueOf(NEXT_ID.getAndIncrement()), mobile, password);
		u.profile.put("real_name", "");
		u.profile.put("is_cert", "no");
		u.profile.put("is_nopassword", "0");
		u.profile.put("nopassword_amount", 0);
		u.profile.put("ykt_balance", "0.00");
		// the user's wallet account is the pay SDK's account under this member id (PayApi reaches it too)
		u.profile.put("yjf_bind_id", "Y" + u.userid);
		SdkApi.User wallet = SdkApi.user("Y" + u.userid);
		wallet.balance = java.math.BigDecimal.ZERO;
		wallet.mobileNo = mobile;
		USERS_BY_MOBILE.put(mobile, u);
		USERS_BY_ID.put(u.userid, u);
		return u;
	}

	public static User findByMobile(String mobile) {
		return USERS_BY_MOBILE.get(mobile);
	}

	public static User findById(String userid) {
		return userid == null ? null : USERS_BY_ID.get(userid);
	}

	/** Moves a user to another mobile number. */
	public static synchronized void changeMobile(User u, String mobile) {
		USERS_BY_MOBILE.remove(u.mobile);
		u.mobile = mobile;
		USERS_BY_MOBILE.put(mobile, u);
	}

	/** The user logged in on the call's session, or null. */
	public static User loggedIn(StandInServer.Call call) {
		Object id = call.session.get("userid");
		return id == null ? null : USERS_BY_ID.get(id);
	}

	/** Logs the user in on the call's session. */
	public static void logIn(StandInServer.Call call, User u) {
		call.session.put("userid", u.userid);
	}

	/** The answer of an /app call made without a login. */
	public static JSONObject unlogin() {
		return StandInServer.fail("2002", "登录已过期，请重新登录");
	}

	/** Sets the splash ad (tests); a null picture means no ad. */
	public static void setSplashAd(String picturePath, int seconds, String link) {
		adPicture = picturePath;
		adSeconds = seconds;
		adLink = link == null ? "" : link;
	}

	public static JSONObject profileOf(User u) throws Exception {
		JSONObject data = new JSONObject();
		for (Map.Entry<String, Object> e : u.profile.entrySet()) data.put(e.getKey(), e.getValue());
		data.put("userid", u.userid);
		data.put("mobile", u.mobile);
		// the wallet's state is the pay SDK account's; a bound student number goes by both names the app reads
		SdkApi.User wallet = PayApi.wallet(u);
		data.put("yjf_balance", SdkApi.money(wallet.balance));
		data.put("bindedCardNum", PayApi.cards(u).size());
		Object stuempno = u.profile.get("stuempno");
		if (stuempno != null && !"".equals(stuempno)) data.put("studentno", stuempno);
		return data;
	}

	static String base() {
		return "http://127.0.0.1:" + System.getProperty("standin.port", StandInServer.DEFAULT_PORT);
	}

	public static void register(StandInServer s) {
		s.route("/app/business/config/version_1/adv/getFlashScreenBackgroundPicture.action", call -> {
			JSONObject data = new JSONObject();
			if (adPicture != null) {
				data.put("backgroundUrl", base() + adPicture);
				data.put("availableTime", String.valueOf(adSeconds));
				data.put("jumpToUrl", adLink);
			}
			return StandInServer.answer("000000", "success", data);
		});
		s.route("/static/start/splash.png", call -> png(160, 240, 0x1e, 0x88, 0xe5));
		s.route("/app/v4/login", call -> {
			String mobile = call.param("mobile").trim();
			if (mobile.isEmpty() || call.param("password").isEmpty()) {
				return StandInServer.fail("1001", "请输入手机号和密码");
			}
			User u = findByMobile(mobile);
			if (u == null) return StandInServer.fail("1002", "该手机号尚未注册");
			if (!u.password.equals(call.param("password"))) return StandInServer.fail("1003", "手机号或密码错误");
			logIn(call, u);
			JSONObject data = new JSONObject();
			data.put("userid", u.userid);
			return StandInServer.ok(data);
		});
		s.route("/app/v5/profile", call -> {
			User u = loggedIn(call);
			if (u == null) return unlogin();
			return StandInServer.ok(profileOf(u));
		});
		s.route("/app/v4/check_login_password", call -> {
			User u = loggedIn(call);
			if (u == null) return unlogin();
			return u.password.equals(call.param("password")) ? StandInServer.ok(null)
					: StandInServer.fail("1003", "登录密码错误");
		});
		s.route("/app/v4/logout", call -> {
			call.endSession();
			return StandInServer.ok(null);
		});
	}

	/** A plain one-colour PNG (the splash picture). */
	static byte[] png(int w, int h, int r, int g, int b) throws Exception {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
			byte[] row = new byte[1 + w * 3];
			for (int x = 0; x < w; x++) {
				row[1 + x * 3] = (byte) r;
				row[2 + x * 3] = (byte) g;
				row[3 + x * 3] = (byte) b;
			}
			for (int y = 0; y < h; y++) z.write(row);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		ihdr.write(new byte[] { 0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0 });
		chunk(out, "IHDR", ihdr.toByteArray());
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		int n = data.length;
		out.write(n >>> 24);
		out.write(n >>> 16);
		out.write(n >>> 8);
		out.write(n);
		out.write(t, 0, 4);
		out.write(data, 0, n);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write((int) (c >>> 24));
		out.write((int) (c >>> 16));
		out.write((int) (c >>> 8));
		out.write((int) c);
	}
}
