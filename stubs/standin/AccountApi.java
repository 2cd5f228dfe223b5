/*
 * Stand-in for the app's backend, account part: SMS codes, registration with a campus card
 * holder's student number, invite codes, retrieving and changing the login password, changing the
 * phone number (with an identity check, served through PayApi's route of the same path), the
 * school list and the pay-settings page. Users live in
 * StartApi's store. The SMS codes "sent" are kept here; sentCode(mobile) reads the phone's inbox.
 */
package standin;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountApi {

	/** The last code sent to each number; a code is used up by the call that checks it. */
	static final Map<String, String> CODES = new ConcurrentHashMap<>();
	/** Schools by id. */
	static final Map<Integer, String> SCHOOLS = new LinkedHashMap<>();
	/** Campus card holders: school id + ":" + student number -> name. */
	static final Map<String, String> CARD_HOLDERS = new ConcurrentHashMap<>();
	private static final SecureRandom RANDOM = new SecureRandom();

	static {
		SCHOOLS.put(1001, "示范大学");
		SCHOOLS.put(1002, "理工学院");
		CARD_HOLDERS.put("1001:2016001", "张三");
		CARD_HOLDERS.put("1001:2016002", "李四");
		CARD_HOLDERS.put("1002:2017001", "王五");
	}

	private AccountApi() {
	}

	/**
	 * The user enrolled at a school, as its card office does: with a student number (null for none),
	 * the card holder's name and campus-card balance go with it.
	 */
	public static void enrol(StartApi.User u, String schoolId, String stuempno, String cardBalance) {
		u.profile.put("school_id", schoolId);
		u.profile.put("school_name", SCHOOLS.get(Integer.valueOf(schoolId)));
		if (stuempno == null) return;
		u.profile.put("stuempno", stuempno);
		u.profile.put("real_name", CARD_HOLDERS.get(schoolId + ":" + stuempno));
		u.profile.put("ykt_balance", cardBalance);
	}

	/** The code last sent to the number, or null (what the phone's SMS inbox shows). */
	public static String sentCode(String mobile) {
		return CODES.get(mobile);
	}

	static boolean isMobile(String mobile) {
		return mobile.matches("1[3-9]\\d{9}");
	}

	static JSONObject send(String mobile) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		CODES.put(mobile, code);
		return StandInServer.ok(null);
	}

	/** Whether the code is the one sent to the number; a right code is used up. */
	static boolean useCode(String mobile, String code) {
		return !code.isEmpty() && CODES.remove(mobile, code);
	}

	/** Letters and digits, both, 6 to 16 of them. */
	static boolean pwdRule(String pwd) {
		return pwd.matches("(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}");
	}

	static Object register(StandInServer.Call call, boolean withStudentNo) throws Exception {
		String mobile = call.param("mobile");
		if (StartApi.findByMobile(mobile) != null) return StandInServer.fail("1101", "该手机号已注册");
		if (!useCode(mobile, call.param("verifycode"))) return StandInServer.fail("1102", "验证码错误");
		if (!pwdRule(call.param("password"))) return StandInServer.fail("1103", "密码须为6-16位字母和数字的组合");
		StartApi.User u = StartApi.addUser(mobile, call.param("password"));
		String school = call.param("school_id");
		if (SCHOOLS.containsKey(Integer.valueOf(school.isEmpty() ? "0" : school))) {
			u.profile.put("school_id", school);
			u.profile.put("school_name", SCHOOLS.get(Integer.valueOf(school)));
		}
		if (withStudentNo) {
			String name = CARD_HOLDERS.get(school + ":" + call.param("stuempno"));
			if (name != null) {
				u.profile.put("stuempno", call.param("stuempno"));
				u.profile.put("real_name", name);
			}
		}
		StartApi.logIn(call, u);
		return StandInServer.ok(new JSONObject().put("userid", u.userid));
	}

	/**
	 * The identity check of a phone change (AlterMobileIdActivity) on /withdraw/app/v3/verify_cert_info,
	 * whose route (PayApi's, the certification status) hands over the calls that carry identity
	 * fields: binded 0 when the user has no identity on file, status 1 when all three match.
	 */
	public static Object verifyCertInfo(StandInServer.Call call) throws Exception {
		StartApi.User u = StartApi.loggedIn(call);
		if (u == null) return StartApi.unlogin();
		Object certNo = u.profile.get("cert_no");
		if (certNo == null || String.valueOf(certNo).isEmpty()) {
			return StandInServer.ok(new JSONObject().put("binded", 0).put("status", 0));
		}
		boolean same = call.param("cert_no").equalsIgnoreCase(String.valueOf(certNo))
				&& call.param("real_name").equals(u.profile.get("real_name"))
				&& call.param("stuempno").equals(u.profile.get("stuempno"));
		return StandInServer.ok(new JSONObject().put("binded", 1).put("status", same ? 1 : 0));
	}

	public static void register(StandInServer s) {
		s.route("/app/v4/verifycode", call -> {
			String mobile = call.param("mobile");
			if (!isMobile(mobile)) return StandInServer.fail("1001", "手机号码格式不正确");
			if (StartApi.findByMobile(mobile) != null) return StandInServer.fail("1101", "该手机号已注册");
			return send(mobile);
		});
		s.route("/app/v4/verifycode_forget", call -> {
			String mobile = call.param("mobile");
			if (StartApi.findByMobile(mobile) == null) return StandInServer.fail("1002", "该手机号尚未注册");
			return send(mobile);
		});
		s.route("/app/v4/verifycode_bank_mobile", call -> {
			if (StartApi.loggedIn(call) == null) return StartApi.unlogin();
			if (!isMobile(call.param("mobile"))) return StandInServer.fail("1001", "手机号码格式不正确");
			return send(call.param("mobile"));
		});
		s.route("/app/v4/school_list", call -> {
			JSONArray schools = new JSONArray();
			for (Map.Entry<Integer, String> e : SCHOOLS.entrySet()) {
				schools.put(new JSONObject().put("id", e.getKey()).put("name", e.getValue()));
			}
			return StandInServer.ok(new JSONObject().put("schools", schools));
		});
		s.route("/app/v4/check_stuempno", call -> {
			String key = call.param("school_id") + ":" + call.param("stuempno");
			String name = CARD_HOLDERS.get(key);
			if (name == null) return StandInServer.fail("1201", "学号不存在");
			for (StartApi.User u : StartApi.USERS_BY_ID.values()) {
				if (key.equals(u.profile.get("school_id") + ":" + u.profile.get("stuempno"))) {
					return StandInServer.fail("1202", "该学号已被绑定");
				}
			}
			return StandInServer.ok(new JSONObject().put("custname", name));
		});
		s.route("/app/v4/login_password_simple", call -> register(call, false));
		s.route("/app/v4/login_password", call -> register(call, true));
		s.route("/app/invite/v1/check_ivt_code", call -> {
			StartApi.User u = StartApi.findById(call.param("user_id"));
			StartApi.User inviter = StartApi.findById(call.param("ivt_code"));
			if (u == null) return StandInServer.fail("1301", "用户不存在");
			if (inviter == null || inviter == u) return StandInServer.fail("1302", "邀请码无效");
			u.extra.put("invited_by", inviter.userid);
			return StandInServer.ok(null);
		});
		s.route("/app/v4/login_password_forget", call -> {
			StartApi.User u = StartApi.findByMobile(call.param("mobile"));
			if (u == null) return StandInServer.fail("1002", "该手机号尚未注册");
			if (!useCode(u.mobile, call.param("verifycode"))) return StandInServer.fail("1102", "验证码错误");
			if (!pwdRule(call.param("password"))) return StandInServer.fail("1103", "密码须为6-16位字母和数字的组合");
			u.password = call.param("password");
			StartApi.logIn(call, u);
			return StandInServer.ok(new JSONObject().put("userid", u.userid));
		});
		s.route("/app/v4/change_login_password", call -> {
			StartApi.User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			if (!u.password.equals(call.param("old_password"))) return StandInServer.fail("1003", "原登录密码错误");
			if (!pwdRule(call.param("new_password"))) return StandInServer.fail("1103", "密码须为6-16位字母和数字的组合");
			u.password = call.param("new_password");
			return StandInServer.ok(null);
		});
		s.route("/app/v4/change_mobile", call -> {
			StartApi.User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			String mobile = call.param("mobile");
			if (StartApi.findByMobile(mobile) != null) return StandInServer.fail("1101", "该手机号已注册");
			if (!useCode(mobile, call.param("verifycode"))) return StandInServer.fail("1102", "验证码错误");
			StartApi.changeMobile(u, mobile);
			return StandInServer.ok(null);
		});
		s.route("/app/bankAccount/version_1/payConfigUrl", call -> {
			if (StartApi.loggedIn(call) == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
			return StandInServer.answer("000000", "success",
					new JSONObject().put("pay_config_url", StartApi.base() + "/static/account/pay_config.html"));
		});
		s.route("/static/account/pay_config.html", call -> {
			StartApi.User u = StartApi.loggedIn(call);
			return "<html><body><h3>支付设置</h3><p>" + (u == null ? "未登录" : "账户 " + u.mobile) + "</p></body></html>";
		});
	}
}
