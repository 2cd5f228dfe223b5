/*
 * Stand-in for the pay SDK's server (its gateway, image upload and file collection), which can't
 * be had here. It checks each call's sign with the merchant's secret key and answers the SDK's
 * services from in-memory users, bound cards, pay passwords, SMS codes, trades and balances. The
 * third wrong pay password in a row is answered THREE_TIMES_ERROR and locks it until it is found back.
 * Answers are JSON objects: {success, resultCode, resultMessage, ...fields}; resultCode
 * EXECUTE_SUCCESS on success.
 */
package standin;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkApi {

	/** The merchant the app registers with (SuperPaymentPlugin.init); settings sdk.partnerId / sdk.secretKey. */
	public static final String PARTNER_ID = System.getProperty("sdk.partnerId", "20170101000000010001");
	public static final String SECRET_KEY = System.getProperty("sdk.secretKey", "c3f1a9e7b5d20864c2ac5e9f7b3d1c08");

	public static final String GATEWAY = "/sdk/gateway.html";
	public static final String UPLOAD = "/sdk/upload.html";
	public static final String FILE_COLLECT = "/xdata/fileCollect.html";

	static final Map<String, String> MERCHANTS = new ConcurrentHashMap<>();
	static final Map<String, User> USERS = new ConcurrentHashMap<>();
	static final Map<String, Card> CARDS = new ConcurrentHashMap<>();
	static final Map<String, Trade> TRADES = new ConcurrentHashMap<>();
	/** Pending steps that an SMS code confirms, by token or pact number. */
	static final Map<String, Pending> PENDING = new ConcurrentHashMap<>();
	/** Last SMS code sent to each mobile number (what the phone would receive). */
	static final Map<String, String> SMS = new ConcurrentHashMap<>();
	static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();
	static final Map<String, byte[]> COLLECTED = new ConcurrentHashMap<>();
	static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 1000000);
	static final SecureRandom RANDOM = new SecureRandom();

	/** Card BINs the server knows: prefix -> bankCode, bankName, cardType, single limit, daily limit. */
	static final String[][] BINS = {
			{ "622202", "ICBC", "中国工商银行", "DEBIT", "50000", "100000" },
			{ "622848", "ABC", "中国农业银行", "DEBIT", "50000", "100000" },
			{ "621700", "CCB", "中国建设银行", "DEBIT", "50000", "100000" },
			{ "622588", "CMB", "招商银行", "DEBIT", "20000", "50000" },
			{ "621661", "BOC", "中国银行", "DEBIT", "50000", "100000" },
			{ "625965", "CMB", "招商银行", "CREDIT", "10000", "20000" },
			{ "622155", "ICBC", "中国工商银行", "CREDIT", "10000", "20000" } };

	static final class User {
		String userId, userType, realName = "", certNo = "", mobileNo = "", payPassword, fingerprintToken;
		BigDecimal balance = new BigDecimal("1000.00"), balanceQuota = new BigDecimal("5000.00");
		String microPayStatus = "0", microMaxAmount = "200", certifyStatus = "UNAUTHORIZED", accountLevel = "1",
				accountStatus = "1", defaultPactNo = "", failReason = "", updateValidityStatus = "0";
		/** Consecutive wrong pay passwords; at PASSWORD_TRIES the password is locked until it is found back. */
		int wrongPasswords;
	}

	static final class Card {
		String pactNo, userId, cardNo, bankCode, bankName, cardType, mobileNo, realName, certNo, singleAmount,
				dailyAmount;
		boolean signed;
	}

	static final class Trade {
		String tradeNo, outOrderNo, tradeName, sellerId = "SELLER001", sellerName = "校园商户", buyerId,
				status = "WAIT_PAY", finishTime = "";
		BigDecimal amount;
	}

	static final class Pending {
		String kind, userId, mobileNo, code, pactNo, tradeNo, amount;
	}

	private SdkApi() {
	}

	public static void register(StandInServer s) {
		MERCHANTS.put(PARTNER_ID, SECRET_KEY);
		s.route(GATEWAY, SdkApi::gateway);
		s.route(UPLOAD, SdkApi::gateway);
		s.route(FILE_COLLECT, c -> {
			byte[] file = c.files.get("file");
			if (file == null) return fail("FILE_MISSING", "没有上传文件");
			COLLECTED.put("f" + SEQ.incrementAndGet(), file);
			return ok(new JSONObject());
		});
		s.route("/unity/fingerprint_agreement.html", c -> "<html><head><meta charset=\"utf-8\"><title>指纹相关协议</title></head>"
				+ "<body><h3>指纹相关协议</h3><p>指纹支付仅对本机有效，指纹信息只保存在本机，不上传服务器。</p></body></html>");
		// ---- SDK front: web-form services (openPaymentAccount, fastPayTradeMergePay) below ----
		// The two web-form services post to the gateway too and are answered with an HTML page; every
		// other service goes on to the gateway above.
		StandInServer.Route services = SdkApi::gateway;
		s.route(GATEWAY, c -> {
			if (!"openPaymentAccount".equals(c.param("service")) && !"fastPayTradeMergePay".equals(c.param("service")))
				return services.handle(c);
			String key = MERCHANTS.get(c.param("partnerId"));
			Map<String, String> signed = new TreeMap<>(c.params);
			signed.remove("realName"); // the fields the form page adds to the signed request
			signed.remove("certNo");
			if (key == null || !sign(signed, key).equals(c.param("sign")))
				return page("签名校验失败", "<p>商户或签名无效</p>");
			return "openPaymentAccount".equals(c.param("service")) ? openAccountForm(c) : tradePayForm(c);
		});
		// ---- end SDK front ----
	}

	/** Creates a trade waiting for payment, as the merchant's server does; returns its trade number. */
	public static String createTrade(String buyerUserId, String amount, String tradeName) {
		Trade t = new Trade();
		t.tradeNo = "T" + SEQ.incrementAndGet();
		t.outOrderNo = "O" + t.tradeNo.substring(1);
		t.tradeName = tradeName;
		t.buyerId = buyerUserId;
		t.amount = new BigDecimal(amount).setScale(2);
		TRADES.put(t.tradeNo, t);
		return t.tradeNo;
	}

	// ---- SDK front: the web-form pages ----

	/** Account opening: a form for the name and certificate number; sent, it opens the account and returns. */
	static Object openAccountForm(StandInServer.Call c) throws Exception {
		String back = c.param("returnUrl").isEmpty() ? "http://cqyijifu.return" : c.param("returnUrl");
		String userId = c.param("userId").isEmpty() ? c.param("outUserId") : c.param("userId");
		if (c.param("realName").isEmpty()) {
			return page("开立支付账户", "<form method=\"post\" action=\"" + GATEWAY + "\">" + hidden(c.params)
					+ "<p>姓名 <input name=\"realName\"></p><p>证件号 <input name=\"certNo\"></p>"
					+ "<p><input type=\"submit\" value=\"开户\"></p></form><p><a href=\"" + back
					+ "?resultCode=EXECUTE_CANCEL&message=cancel\">取消</a></p>");
		}
		User u = user(userId);
		u.realName = c.param("realName");
		u.certNo = c.param("certNo");
		u.certifyStatus = "AUTHORIZED";
		u.accountStatus = "1";
		return page("开户成功", "<meta http-equiv=\"refresh\" content=\"0;url=" + back
				+ "?resultCode=EXECUTE_SUCCESS&message=success\">");
	}

	/** Web payment of the trades: the order list; leaving it returns unpaid. */
	static Object tradePayForm(StandInServer.Call c) throws Exception {
		StringBuilder rows = new StringBuilder();
		BigDecimal total = BigDecimal.ZERO;
		for (String no : c.param("tradeNo").split(",")) {
			Trade t = TRADES.get(no.trim());
			if (t == null) return page("订单不存在", "<p>订单不存在: " + no + "</p>");
			rows.append("<li>").append(t.tradeName).append(" ").append(money(t.amount)).append("</li>");
			total = total.add(t.amount);
		}
		return page("网页支付", "<ul>" + rows + "</ul><p>合计 " + money(total) + " 元</p>"
				+ "<p><a href=\"http://cqyijifu.return?status=false\">返回商户</a></p>");
	}

	static String hidden(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet())
			sb.append("<input type=\"hidden\" name=\"").append(e.getKey()).append("\" value=\"").append(e.getValue()).append("\">");
		return sb.toString();
	}

	static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3>" + body + "</body></html>";
	}

	// ---- end SDK front ----

	/** The last SMS code the server sent to a mobile number (what the phone shows). */
	public static String lastSmsCode(String mobileNo) {
		return SMS.get(mobileNo);
	}

	static Object gateway(StandInServer.Call c) throws Exception {
		String partnerId = c.param("partnerId");
		String key = MERCHANTS.get(partnerId);
		if (key == null) return fail("PARTNER_NOT_EXIST", "商户不存在");
		if (!sign(c.params, key).equals(c.param("sign"))) return fail("SIGN_ERROR", "签名校验失败");
		String service = c.param("service");
		switch (service) {
			case "queryMpayUserInfo": return userInfo(c);
			case "queryMpayPartnerConfig": return partnerConfig();
			case "queryMpayUserBindCardList": return bindCardList(c);
			case "mpayCardNoCheck": return cardNoCheck(c);
			case "mpaySupportBankCardList": return supportBanks();
			case "mpayBindCard": return bindCard(c);
			case "mpayBindResendSMS": return resend(PENDING.get(c.param("pactNo")));
			case "mpayBindCardAndSetPwd": return bindCardAndSetPwd(c, key);
			case "mpaySettingDefaultBankCard": return setDefaultCard(c);
			case "mpayUnBindBankCard": return unbindCard(c, key);
			case "mpayVerifyPayPwd": return verifyPayPwd(c, key);
			case "modifyPayPwd": return modifyPayPwd(c, key);
			case "mpayFindBackPayPwd": return findBackPayPwd(c);
			case "mpayFindPayPwdReSendSms": return resend(PENDING.get(c.param("token")));
			case "mpaySureFindbackPayPwd": return sureFindBackPayPwd(c, key);
			case "mpayUpdatePettyPwdSetting": return updateMicroPay(c, key);
			case "mpayActiveFingerprintPay": return activeFingerprint(c, key);
			case "queryMpayTradeInfo": return tradeInfo(c);
			case "multipleTradeMergeQuery": return tradeMergeQuery(c);
			case "mpayDeductPay": return "OFFLINEPAY".equals(c.param("paymentMethod")) ? transferBill(c) : deductPay(c, key);
			case "mpayBigTradeSmsVerify": return bigTradeSms(c);
			case "mpayReceivingSurePay": return receivingSurePay(c);
			case "mpayReceivingReSendSms": return resend(PENDING.get(c.param("token")));
			case "mpayFourElementVerify": return fourElementVerify(c);
			case "mpayApplyWithdraw": return applyWithdraw(c);
			case "mpayConfirmWithdraw": return confirmWithdraw(c, key);
			case "mpayDeviceInfo": return ok(new JSONObject().put("reportId", "R" + SEQ.incrementAndGet()));
			case "fastPayMergeSDKPay": return fastPayMerge(c, key);
			case "mpayIDCardOcr": return idCardOcr(c, key);
			case "mpayOpenAccount": return openAccount(c, "2");
			case "mpayPromoteAccount": return promoteAccount(c);
			case "mpayQueryProfessions": return professions();
			case "mpayQueryVerifyChannelInfo": return verifyChannels(c);
			case "upload": return upload(c);
			default: return fail("SERVICE_NOT_EXIST", "服务不存在: " + service);
		}
	}

	// ---- users and partner ----

	static User user(String userId) {
		return USERS.computeIfAbsent(userId, id -> {
			User u = new User();
			u.userId = id;
			return u;
		});
	}

	static Object userInfo(StandInServer.Call c) throws Exception {
		if (c.param("userId").isEmpty()) return fail("USER_QUERY_FAIL", "用户不存在");
		User u = user(c.param("userId"));
		if (!c.param("userType").isEmpty()) u.userType = c.param("userType");
		return ok(new JSONObject().put("userId", u.userId).put("realName", u.realName).put("certNo", u.certNo)
				.put("mobileNo", u.mobileNo).put("balance", money(u.balance)).put("balanceQuota", money(u.balanceQuota))
				.put("havePayPassword", u.payPassword != null ? "1" : "0").put("microPayStatus", u.microPayStatus)
				.put("microMaxAmount", u.microMaxAmount).put("certifyStatus", u.certifyStatus)
				.put("accountLevel", u.accountLevel).put("accountStatus", u.accountStatus).put("failReason", u.failReason)
				.put("licenseValidTime", "").put("openPayAccountTime", "").put("remind", "0")
				.put("updateValidityStatus", u.updateValidityStatus).put("serverTime", String.valueOf(System.currentTimeMillis() / 1000)));
	}

	static Object partnerConfig() throws Exception {
		return ok(new JSONObject().put("balanceStatus", "1").put("baseAmount", "5000").put("color", "#3F8EF4")
				.put("fingerprintMaxAmount", "500").put("nfcPay", false)
				.put("payChannel", "balancePay,deductDebit,deductCredit,UNIONPLUGINPAY-WEIXIN,UNIONPLUGINPAY-UNION,offLinePay,netBank")
				.put("singleMaxAmount", "50000"));
	}

	// ---- cards ----

	static String[] bin(String cardNo) {
		for (String[] b : BINS) if (cardNo.startsWith(b[0])) return b;
		return null;
	}

	static JSONObject cardJson(Card k) throws Exception {
		return new JSONObject().put("pactNo", k.pactNo).put("cardNo", mask(k.cardNo)).put("bankCode", k.bankCode)
				.put("bankName", k.bankName).put("cardType", k.cardType).put("mobileNo", k.mobileNo)
				.put("singleAmount", k.singleAmount).put("dailyAmount", k.dailyAmount).put("available", "1")
				.put("smallIcon", "bank_" + k.bankCode.toLowerCase() + ".png");
	}

	/** The user's bound (signed) cards, in binding order. */
	static List<Card> signedCards(String userId) {
		List<Card> mine = new ArrayList<>();
		for (Card k : CARDS.values()) if (k.signed && k.userId.equals(userId)) mine.add(k);
		mine.sort((a, b) -> Long.compare(Long.parseLong(a.pactNo.substring(1)), Long.parseLong(b.pactNo.substring(1))));
		return mine;
	}

	static Object bindCardList(StandInServer.Call c) throws Exception {
		User u = user(c.param("userId"));
		JSONArray list = new JSONArray();
		for (Card k : signedCards(u.userId)) list.put(cardJson(k));
		return ok(new JSONObject().put("cardList", list).put("defaultPactNo", u.defaultPactNo).put("userId", u.userId));
	}

	static Object cardNoCheck(StandInServer.Call c) throws Exception {
		String cardNo = c.param("cardNo");
		String[] b = bin(cardNo);
		if (b == null) return fail("CARD_BIN_NOT_SUPPORT", "暂不支持该银行卡");
		return ok(binJson(b).put("cardNo", cardNo));
	}

	static JSONObject binJson(String[] b) throws Exception {
		return new JSONObject().put("bankCode", b[1]).put("bankName", b[2]).put("cardType", b[3]).put("numbers", b[0])
				.put("singleAmount", b[4]).put("dailyAmount", b[5]).put("smallIcon", "bank_" + b[1].toLowerCase() + ".png");
	}

	static Object supportBanks() throws Exception {
		JSONArray list = new JSONArray();
		for (String[] b : BINS) list.put(binJson(b).put("cardNo", ""));
		return ok(new JSONObject().put("cardList", list));
	}

	static Object bindCard(StandInServer.Call c) throws Exception {
		String[] b = bin(c.param("cardNo"));
		if (b == null) return fail("CARD_BIN_NOT_SUPPORT", "暂不支持该银行卡");
		if (c.param("mobileNo").length() != 11) return fail("MOBILE_ERROR", "手机号格式错误");
		User u = user(c.param("userId"));
		if (!u.certNo.isEmpty() && !u.certNo.equals(c.param("certNo"))) return fail("CERT_NOT_MATCH", "证件号与实名信息不符");
		Card k = new Card();
		k.pactNo = "P" + SEQ.incrementAndGet();
		k.userId = u.userId;
		k.cardNo = c.param("cardNo");
		k.bankCode = b[1];
		k.bankName = b[2];
		k.cardType = b[3];
		k.singleAmount = b[4];
		k.dailyAmount = b[5];
		k.mobileNo = c.param("mobileNo");
		k.realName = c.param("realName");
		k.certNo = c.param("certNo");
		CARDS.put(k.pactNo, k);
		Pending p = pending("BIND", u.userId, k.mobileNo);
		p.pactNo = k.pactNo;
		PENDING.put(k.pactNo, p);
		return ok(new JSONObject().put("pactNo", k.pactNo));
	}

	static Object bindCardAndSetPwd(StandInServer.Call c, String key) throws Exception {
		Pending p = PENDING.get(c.param("pactNo"));
		Object bad = checkCode(p, c.param("verifyCode"));
		if (bad != null) return bad;
		Card k = CARDS.get(p.pactNo);
		User u = user(k.userId);
		k.signed = true;
		if (u.realName.isEmpty()) { // a first card bound with the holder's name and ID, checked by its bank, certifies the account
			u.realName = k.realName;
			u.certNo = k.certNo;
			u.mobileNo = k.mobileNo;
			if ("UNAUTHORIZED".equals(u.certifyStatus)) u.certifyStatus = "AUTHORIZED";
		}
		if (u.defaultPactNo.isEmpty()) u.defaultPactNo = k.pactNo;
		String pwd = decrypt(key, c.param("payPassword"));
		if (pwd != null && !pwd.isEmpty() && u.payPassword == null) u.payPassword = pwd;
		PENDING.remove(p.pactNo);
		return ok(new JSONObject().put("pactNo", k.pactNo).put("userId", u.userId).put("payPassword", "")
				.put("verifyCode", ""));
	}

	static Object setDefaultCard(StandInServer.Call c) throws Exception {
		Card k = CARDS.get(c.param("pactNo"));
		if (k == null || !k.userId.equals(c.param("userId"))) return fail("CARD_NOT_EXIST", "银行卡不存在");
		user(k.userId).defaultPactNo = k.pactNo;
		return ok(new JSONObject());
	}

	static Object unbindCard(StandInServer.Call c, String key) throws Exception {
		Card k = CARDS.get(c.param("pactNo"));
		if (k == null || !k.userId.equals(c.param("userId"))) return fail("CARD_NOT_EXIST", "银行卡不存在");
		User u = user(k.userId);
		Object bad = checkPassword(u, key, c.param("payPassword"));
		if (bad != null) return bad;
		CARDS.remove(k.pactNo);
		if (k.pactNo.equals(u.defaultPactNo)) u.defaultPactNo = "";
		return ok(new JSONObject());
	}

	// ---- pay password ----

	static final int PASSWORD_TRIES = 3;

	/** The pay password check of every service that takes it: the third wrong one in a row locks it. */
	static Object checkPassword(User u, String key, String encrypted) {
		if (u.payPassword == null) return fail("PAY_PASSWORD_NOT_SET", "未设置支付密码");
		if (u.wrongPasswords < PASSWORD_TRIES) {
			if (u.payPassword.equals(decrypt(key, encrypted))) {
				u.wrongPasswords = 0;
				return null;
			}
			if (++u.wrongPasswords < PASSWORD_TRIES) return fail("PASSWORD_VALIDATE_FAIL", "支付密码错误");
		}
		return fail("THREE_TIMES_ERROR", "支付密码已连续输错" + PASSWORD_TRIES + "次，请找回支付密码");
	}

	static Object verifyPayPwd(StandInServer.Call c, String key) throws Exception {
		Object bad = checkPassword(user(c.param("userId")), key, c.param("payPassword"));
		return bad != null ? bad : ok(new JSONObject());
	}

	static Object modifyPayPwd(StandInServer.Call c, String key) throws Exception {
		User u = user(c.param("userId"));
		Object bad = checkPassword(u, key, c.param("oldPassword"));
		if (bad != null) return bad;
		String pwd = decrypt(key, c.param("newPassword"));
		if (pwd == null || pwd.length() != 6) return fail("PAY_PASSWORD_FORMAT_ERROR", "支付密码须为6位数字");
		u.payPassword = pwd;
		return ok(new JSONObject());
	}

	static Object findBackPayPwd(StandInServer.Call c) throws Exception {
		User u = user(c.param("userId"));
		String mobile = c.param("mobileNo");
		if (!c.param("pactNo").isEmpty()) {
			Card k = CARDS.get(c.param("pactNo"));
			if (k == null || !k.signed || !k.userId.equals(u.userId)) return fail("CARD_NOT_EXIST", "银行卡不存在");
			if (!k.cardNo.equals(c.param("cardNo")) || !k.certNo.equals(c.param("certNo")))
				return fail("CARD_INFO_NOT_MATCH", "银行卡信息与绑卡信息不符");
			if (mobile.isEmpty()) mobile = k.mobileNo;
		} else {
			if (bin(c.param("cardNo")) == null) return fail("CARD_BIN_NOT_SUPPORT", "暂不支持该银行卡");
			if (!u.certNo.isEmpty() && !u.certNo.equals(c.param("certNo"))) return fail("CERT_NOT_MATCH", "证件号与实名信息不符");
		}
		if (mobile.length() != 11) return fail("MOBILE_ERROR", "手机号格式错误");
		Pending p = pending("FIND_PWD", u.userId, mobile);
		String token = token();
		PENDING.put(token, p);
		return ok(new JSONObject().put("token", token));
	}

	static Object sureFindBackPayPwd(StandInServer.Call c, String key) throws Exception {
		Pending p = PENDING.get(c.param("token"));
		Object bad = checkCode(p, c.param("verifyCode"));
		if (bad != null) return bad;
		String pwd = decrypt(key, c.param("payPassword"));
		if (pwd == null || pwd.length() != 6) return fail("PAY_PASSWORD_FORMAT_ERROR", "支付密码须为6位数字");
		user(p.userId).payPassword = pwd;
		user(p.userId).wrongPasswords = 0;
		PENDING.remove(c.param("token"));
		return ok(new JSONObject());
	}

	static Object updateMicroPay(StandInServer.Call c, String key) throws Exception {
		User u = user(c.param("userId"));
		boolean on = "1".equals(c.param("microPayStatus"));
		// turning it off needs no password
		Object bad = on ? checkPassword(u, key, c.param("payPassword")) : null;
		if (bad != null) return bad;
		u.microPayStatus = on ? "1" : "0";
		if (!c.param("microMaxAmount").isEmpty()) u.microMaxAmount = c.param("microMaxAmount");
		return ok(new JSONObject());
	}

	static Object activeFingerprint(StandInServer.Call c, String key) throws Exception {
		User u = user(c.param("userId"));
		Object bad = checkPassword(u, key, c.param("payPassword"));
		if (bad != null) return bad;
		u.fingerprintToken = "1".equals(c.param("status")) || "OPEN".equalsIgnoreCase(c.param("status")) ? token() : null;
		return ok(new JSONObject().put("token", u.fingerprintToken == null ? "" : u.fingerprintToken));
	}

	// ---- trades ----

	static JSONObject tradeJson(Trade t) throws Exception {
		return new JSONObject().put("tradeNo", t.tradeNo).put("outOrderNo", t.outOrderNo).put("merchOrderNo", t.outOrderNo)
				.put("tradeName", t.tradeName).put("goodsName", t.tradeName).put("tradeAmount", money(t.amount))
				.put("payAmount", money(t.amount)).put("buyerChargeAmount", "0.00").put("sellerId", t.sellerId)
				.put("sellerUserId", t.sellerId).put("sellerName", t.sellerName).put("sellerRealName", t.sellerName)
				.put("buyerId", t.buyerId).put("tradeStatus", t.status).put("fastPayStatus", t.status)
				.put("finishTime", t.finishTime);
	}

	static Object tradeInfo(StandInServer.Call c) throws Exception {
		Trade t = TRADES.get(c.param("tradeNo"));
		return t == null ? fail("TRADE_NOT_EXIST", "订单不存在") : ok(tradeJson(t));
	}

	static Object tradeMergeQuery(StandInServer.Call c) throws Exception {
		JSONArray list = new JSONArray();
		BigDecimal total = BigDecimal.ZERO;
		int success = 0, process = 0, failed = 0;
		for (String no : c.param("tradeNos").split(",")) {
			Trade t = TRADES.get(no.trim());
			if (t == null) return fail("TRADE_NOT_EXIST", "订单不存在: " + no);
			list.put(tradeJson(t));
			total = total.add(t.amount);
			if ("success".equals(t.status)) success++;
			else if ("WAIT_PAY".equals(t.status)) process++;
			else failed++;
		}
		return ok(new JSONObject().put("singleTradeInfos", list).put("buyerTotalAmount", money(total))
				.put("totalCount", String.valueOf(list.length())).put("successCount", String.valueOf(success))
				.put("processCount", String.valueOf(process)).put("failCount", String.valueOf(failed)));
	}

	static Object deductPay(StandInServer.Call c, String key) throws Exception {
		Trade t = TRADES.get(c.param("tradeNo"));
		if (t == null) return fail("TRADE_NOT_EXIST", "订单不存在");
		if (!"WAIT_PAY".equals(t.status)) return fail("TradeStatusIllegal", "订单状态异常");
		User u = user(c.param("userId"));
		String given = decrypt(key, c.param("payPassword"));
		boolean byFingerprint = u.fingerprintToken != null
				&& u.fingerprintToken.equals(decrypt(md5(c.param("tradeNo")), given));
		boolean micro = "1".equals(u.microPayStatus) && c.param("payPassword").isEmpty()
				&& t.amount.compareTo(new BigDecimal(u.microMaxAmount)) <= 0;
		if (!byFingerprint && !micro) {
			Object bad = checkPassword(u, key, c.param("payPassword"));
			if (bad != null) return bad;
		}
		Pending big = PENDING.get("BIG" + t.tradeNo);
		if (big != null) {
			Object bad = checkCode(big, c.param("verifyCode"));
			if (bad != null) return bad;
			PENDING.remove("BIG" + t.tradeNo);
		}
		String pactNo = c.param("pactNo");
		if (pactNo.isEmpty()) {
			if (u.balance.compareTo(t.amount) < 0) return fail("BALANCE_NOT_ENOUGH", "余额不足");
			u.balance = u.balance.subtract(t.amount);
			u.balanceQuota = u.balanceQuota.subtract(t.amount).max(BigDecimal.ZERO);
		} else {
			Card k = CARDS.get(pactNo);
			if (k == null || !k.signed || !k.userId.equals(u.userId)) return fail("CARD_NOT_EXIST", "银行卡不存在");
			if (t.amount.compareTo(new BigDecimal(k.singleAmount)) > 0) return fail("OVER_SINGLE_LIMIT", "超过单笔限额");
		}
		t.status = "success";
		t.buyerId = u.userId;
		t.finishTime = String.valueOf(System.currentTimeMillis());
		return ok(new JSONObject().put("tradeNo", t.tradeNo).put("tradeAmount", money(t.amount))
				.put("tradeStatus", t.status).put("balanceQuota", money(u.balanceQuota)).put("promoteAccount", "0")
				.put("offlinePayParm", "{}"));
	}

	/**
	 * Offline transfer: the trade waits for the buyer's bank transfer to the collection account; the
	 * bill names the account and the remittance code that identifies the trade.
	 */
	static Object transferBill(StandInServer.Call c) throws Exception {
		Trade t = TRADES.get(c.param("tradeNo"));
		if (t == null) return fail("TRADE_NOT_EXIST", "订单不存在");
		if (!"WAIT_PAY".equals(t.status)) return fail("TradeStatusIllegal", "订单状态异常");
		JSONObject bill = new JSONObject().put("brandedCardName", t.sellerName).put("brandedCardNo", "6222020200000018888")
				.put("bankName", "中国工商银行").put("openingBank", "中国工商银行校园支行")
				.put("offlinePayCode", md5(t.tradeNo).substring(0, 8).toUpperCase());
		return ok(new JSONObject().put("tradeNo", t.tradeNo).put("tradeAmount", money(t.amount)).put("tradeStatus", "processing")
				.put("balanceQuota", "0.00").put("promoteAccount", "0").put("offlinePayParm", bill.toString()));
	}

	static Object bigTradeSms(StandInServer.Call c) throws Exception {
		Trade t = TRADES.get(c.param("tradeNo"));
		if (t == null) return fail("TRADE_NOT_EXIST", "订单不存在");
		User u = user(c.param("userId"));
		if (u.mobileNo.isEmpty()) return fail("MOBILE_ERROR", "未绑定手机号");
		PENDING.put("BIG" + t.tradeNo, pending("BIG_TRADE", u.userId, u.mobileNo));
		return ok(new JSONObject());
	}

	static Object fourElementVerify(StandInServer.Call c) throws Exception {
		Trade t = TRADES.get(c.param("tradeNo"));
		if (t == null) return fail("TRADE_NOT_EXIST", "订单不存在");
		if (bin(c.param("cardNo")) == null) return fail("CARD_BIN_NOT_SUPPORT", "暂不支持该银行卡");
		if (c.param("mobileNo").length() != 11) return fail("MOBILE_ERROR", "手机号格式错误");
		Pending p = pending("RECEIVING", t.buyerId, c.param("mobileNo"));
		p.tradeNo = t.tradeNo;
		String token = token();
		PENDING.put(token, p);
		return ok(new JSONObject().put("token", token));
	}

	static Object receivingSurePay(StandInServer.Call c) throws Exception {
		Pending p = PENDING.get(c.param("token"));
		Object bad = checkCode(p, c.param("verifyCode"));
		if (bad != null) return bad;
		Trade t = TRADES.get(c.param("tradeNo"));
		if (t == null || !t.tradeNo.equals(p.tradeNo)) return fail("TRADE_NOT_EXIST", "订单不存在");
		t.status = "success";
		t.finishTime = String.valueOf(System.currentTimeMillis());
		PENDING.remove(c.param("token"));
		return ok(new JSONObject().put("tradeNo", t.tradeNo).put("tradeAmount", money(t.amount)).put("tradeStatus", t.status));
	}

	/**
	 * A fast payment through WeChat or UnionPay: the forward info is what the WeChat app (a prepay
	 * order) or the UnionPay control (a transaction number) is started with.
	 */
	static Object fastPayMerge(StandInServer.Call c, String key) throws Exception {
		JSONArray items = new JSONArray();
		for (String no : c.param("tradeNo").split(",")) {
			Trade t = TRADES.get(no.trim());
			if (t == null) return fail("TRADE_NOT_EXIST", "订单不存在: " + no);
			t.status = "PROCESSING";
			items.put(new JSONObject().put("tradeNo", t.tradeNo).put("merchOrderNo", t.outOrderNo)
					.put("tradeAmount", money(t.amount)).put("buyerFee", "0.00").put("merchantFee", "0.00")
					.put("fastPayStatus", t.status).put("payResult", "PROCESSING").put("failReason", ""));
		}
		JSONObject order = new JSONObject(c.param("payBankOrderInfo").isEmpty() ? "{}" : c.param("payBankOrderInfo"));
		String tradeNo = c.param("tradeNo"), forward = "{\"payMethod\":\"" + c.param("payMethod") + "\"}";
		if ("WEIXIN".equals(order.optString("payChannel"))) {
			String nonce = token().substring(0, 16);
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			String prepayId = "wx" + md5(tradeNo + nonce).substring(0, 24);
			forward = new JSONObject().put("req_appid", order.optString("wxAppid")).put("req_partnerid", c.param("partnerId"))
					.put("req_prepayid", prepayId).put("req_package", "Sign=WXPay").put("req_noncestr", nonce)
					.put("req_timestamp", time).put("req_sign", md5(prepayId + nonce + time + key)).put("settle_no", tradeNo)
					.toString();
		} else if ("UNION".equals(order.optString("payChannel"))) {
			forward = "TN" + md5(tradeNo).substring(0, 18);
		}
		JSONObject o = ok(new JSONObject().put("forwardInfo", forward).put("createResult", items));
		o.put("resultCode", "EXECUTE_PROCESSING");
		return o;
	}

	// ---- withdraw ----

	static Object applyWithdraw(StandInServer.Call c) throws Exception {
		User u = user(c.param("userId"));
		Card k = CARDS.get(c.param("pactNo"));
		if (k == null || !k.userId.equals(u.userId)) return fail("CARD_NOT_EXIST", "银行卡不存在");
		BigDecimal amount;
		try {
			amount = new BigDecimal(c.param("amount")).setScale(2, BigDecimal.ROUND_HALF_UP);
		} catch (NumberFormatException e) {
			return fail("AMOUNT_ERROR", "金额格式错误");
		}
		if (amount.compareTo(u.balance) > 0) return fail("BALANCE_NOT_ENOUGH", "余额不足");
		BigDecimal charge = new BigDecimal("2.00");
		if (amount.compareTo(charge) <= 0) return fail("AMOUNT_ERROR", "提现金额须大于手续费");
		Pending p = new Pending();
		p.kind = "WITHDRAW";
		p.userId = u.userId;
		p.pactNo = k.pactNo;
		p.amount = money(amount);
		String token = token();
		PENDING.put(token, p);
		return ok(new JSONObject().put("token", token).put("applyAmount", money(amount)).put("charge", money(charge))
				.put("realAmount", money(amount.subtract(charge))).put("bankCode", k.bankCode).put("cardNo", mask(k.cardNo))
				.put("expectTime", "T+1"));
	}

	static Object confirmWithdraw(StandInServer.Call c, String key) throws Exception {
		Pending p = PENDING.get(c.param("token"));
		if (p == null || !"WITHDRAW".equals(p.kind)) return fail("TOKEN_INVALID", "请求已失效，请重新提交");
		User u = user(p.userId);
		Object bad = checkPassword(u, key, c.param("payPassword"));
		if (bad != null) return bad;
		BigDecimal amount = new BigDecimal(p.amount);
		u.balance = u.balance.subtract(amount);
		PENDING.remove(c.param("token"));
		Card k = CARDS.get(p.pactNo);
		BigDecimal charge = new BigDecimal("2.00");
		return ok(new JSONObject().put("applyAmount", p.amount).put("charge", money(charge))
				.put("realAmount", money(amount.subtract(charge))).put("bankName", k == null ? "" : k.bankName)
				.put("cardNo", k == null ? "" : mask(k.cardNo)).put("bizStatus", "success").put("bizMemo", "")
				.put("expectTime", "T+1"));
	}

	// ---- real name ----

	static Object idCardOcr(StandInServer.Call c, String key) throws Exception {
		if (!IMAGES.containsKey(c.param("certFrontPath")) || !IMAGES.containsKey(c.param("certBackPath")))
			return fail("OCR_FAIL", "证件照片无法识别");
		User u = user(c.param("userId"));
		String k16 = key.substring(0, 16);
		return ok(new JSONObject().put("realName", encrypt(k16, u.realName)).put("certNo", encrypt(k16, u.certNo))
				.put("address", encrypt(k16, "")).put("licenseValidTime", encrypt(k16, "")));
	}

	static Object openAccount(StandInServer.Call c, String level) throws Exception {
		User u = user(c.param("userId"));
		if (!c.param("realName").isEmpty()) u.realName = c.param("realName");
		if (!c.param("certNo").isEmpty()) u.certNo = c.param("certNo");
		if (!c.param("mobileNo").isEmpty()) u.mobileNo = c.param("mobileNo");
		if (u.realName.isEmpty() || u.certNo.isEmpty()) return fail("REALNAME_INFO_MISSING", "实名信息不完整");
		u.certifyStatus = "AUTHORIZED";
		u.accountLevel = level;
		return ok(new JSONObject());
	}

	/** How many verification channels beyond the ID check a promotion needs. */
	static final int REQUIRE_NUM = 1;

	/**
	 * Promotion. The channel screens always send cardNos (a JSON list, maybe empty) and promote only
	 * with as many verified items as the server requires; the ID-photo screen sends both uploaded photos,
	 * and no level when it only renews the certificate's validity, which keeps the account's level.
	 */
	static Object promoteAccount(StandInServer.Call c) throws Exception {
		if (c.param("cardNos").isEmpty()) {
			if (!IMAGES.containsKey(c.param("certFrontPath")) || !IMAGES.containsKey(c.param("certBackPath")))
				return fail("CERT_IMAGE_MISSING", "证件照片未上传");
			return openAccount(c, c.param("userLevel").isEmpty() ? user(c.param("userId")).accountLevel : c.param("userLevel"));
		}
		int items = 0;
		JSONArray cards = new JSONArray(c.param("cardNos"));
		for (int i = 0; i < cards.length(); i++) if (bin(cards.getJSONObject(i).optString("cardno")) != null) items++;
		if (c.param("mobileNo").length() == 11) items++;
		if (!c.param("educationNo").isEmpty() && !c.param("graduateYear").isEmpty()) items++;
		if ("1".equals(c.param("driverCheck"))) items++;
		if (!c.param("airplaneCertNo").isEmpty()) items++;
		if (items < REQUIRE_NUM) return fail("VERIFY_ITEMS_NOT_ENOUGH", "验证项不足" + REQUIRE_NUM + "项");
		return openAccount(c, "3");
	}

	static Object professions() throws Exception {
		String[][] all = { { "ACCOUNTING", "会计" }, { "STUDENT", "学生" }, { "TEACHER", "教师" }, { "OTHER", "其他" } };
		JSONArray list = new JSONArray();
		for (String[] p : all)
			list.put(new JSONObject().put("professionCode", p[0]).put("professionName", p[1]).put("selected", "0"));
		return ok(new JSONObject().put("professions", list));
	}

	/**
	 * The verification channels beyond the ID check: those passed (the ID check, a bound card in the
	 * user's name) and the others, where the bank-card channel names the bank already used, as a
	 * second card must come from another bank.
	 */
	static Object verifyChannels(StandInServer.Call c) throws Exception {
		User u = user(c.param("userId"));
		JSONArray pass = new JSONArray(), unpass = new JSONArray();
		boolean certified = "AUTHORIZED".equals(u.certifyStatus);
		(certified ? pass : unpass).put(channel("POLICE", "公安身份验证", "", ""));
		String bank = "";
		for (Card k : CARDS.values()) {
			if (!k.signed || !k.userId.equals(u.userId) || !u.certNo.equals(k.certNo) || !bank.isEmpty()) continue;
			bank = k.bankName;
			pass.put(channel("BANK_CARD", "银行卡验证", k.bankName, k.cardNo.substring(k.cardNo.length() - 4)));
		}
		unpass.put(channel("BANK_CARD", "银行卡验证", bank, ""));
		String[][] others = { { "MOBILE", "手机号验证" }, { "SCHOOL", "学籍验证" }, { "DRIVER", "驾驶证验证" }, { "AVIATION", "航空出行验证" } };
		for (String[] o : others) unpass.put(channel(o[0], o[1], "", ""));
		return ok(new JSONObject().put("passChannelInfos", pass).put("unPassChannelInfos", unpass)
				.put("realName", u.realName).put("certNo", u.certNo).put("mobileNo", u.mobileNo).put("requireNum", String.valueOf(REQUIRE_NUM)));
	}

	static JSONObject channel(String code, String name, String bankName, String cardNo) throws Exception {
		return new JSONObject().put("channelCode", code).put("channelName", name).put("bankName", bankName)
				.put("cardNo", cardNo).put("icon", "").put("tips", "");
	}

	static Object upload(StandInServer.Call c) throws Exception {
		byte[] img = c.files.get("img");
		if (img == null || img.length == 0) return fail("FILE_MISSING", "没有上传图片");
		String path = "/sdk/img/" + SEQ.incrementAndGet() + ".jpg";
		IMAGES.put(path, img);
		return ok(new JSONObject().put("picPath", path));
	}

	// ---- SMS codes ----

	static Pending pending(String kind, String userId, String mobileNo) {
		Pending p = new Pending();
		p.kind = kind;
		p.userId = userId;
		p.mobileNo = mobileNo;
		p.code = String.format("%06d", RANDOM.nextInt(1000000));
		SMS.put(mobileNo, p.code);
		return p;
	}

	static Object resend(Pending p) throws Exception {
		if (p == null) return fail("TOKEN_INVALID", "请求已失效，请重新提交");
		p.code = String.format("%06d", RANDOM.nextInt(1000000));
		SMS.put(p.mobileNo, p.code);
		return ok(new JSONObject());
	}

	static Object checkCode(Pending p, String code) {
		if (p == null) return fail("TOKEN_INVALID", "请求已失效，请重新提交");
		if (!p.code.equals(code)) return fail("VERIFY_CODE_ERROR", "短信验证码错误");
		return null;
	}

	// ---- helpers ----

	/** MD5 of the sorted non-empty params but sign (and the excluded file fields), then the key. */
	static String sign(Map<String, String> params, String key) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
			String k = e.getKey();
			if (k.equals("sign") || k.equals("secretKey") || k.matches("file[1-4]") || e.getValue().isEmpty()) continue;
			if (sb.length() > 0) sb.append('&');
			sb.append(k).append('=').append(e.getValue());
		}
		return md5(sb.append(key).toString());
	}

	static String md5(String s) throws Exception {
		byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : h) sb.append(String.format("%02x", b));
		return sb.toString();
	}

	/** The SDK's password text: AES/ECB with the first 16 characters of the key, Base64. */
	static String decrypt(String key, String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	static String encrypt(String key16, String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	static String token() {
		return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(SEQ.incrementAndGet());
	}

	static String mask(String cardNo) {
		return cardNo.length() < 8 ? cardNo : cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
	}

	static String money(BigDecimal v) {
		return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	static JSONObject ok(JSONObject fields) throws Exception {
		return fields.put("success", true).put("resultCode", "EXECUTE_SUCCESS").put("resultMessage", "成功");
	}

	static JSONObject fail(String resultCode, String message) {
		try {
			return new JSONObject().put("success", false).put("resultCode", resultCode).put("resultMessage", message);
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
