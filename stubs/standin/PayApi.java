/*
 * Stand-in for the app's backend, payments part: the order centre (orders of every business, their
 * pay types, coupons, the start of a payment through the pay SDK's trade, the reported result and
 * closing), bank cards (the bank's SMS code is sent and checked through AccountApi's code store),
 * the pay password and small payments without it, phone credit and data, broadband, school fees
 * (single projects and batches paid in parts), campus shop pay and the wallet's certification and
 * withdraw. The user's wallet (pay password, bound cards, balance) is the pay SDK's account under
 * the profile's yjf_bind_id, kept by SdkApi: one account for both servers. Other state is kept in
 * memory per user (StartApi.User.extra) and in the orders below; every answer is computed from the call.
 */
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.StartApi.User;

public final class PayApi {

	/** Order states as the order centre writes them. */
	public static final String INIT = "INIT";
	public static final String SUCCESS = "SUCCESS";
	public static final String CLOSED = "CLOSED";

	/** Businesses (biz_type) of the orders; recharges (the first three and electricity) report 充值成功 (biz_desc) once paid. */
	public static final int BIZ_PHONE = 1, BIZ_FLOW = 2, BIZ_NET = 3, BIZ_SCHOOL = 4, BIZ_SHOP = 5, BIZ_ELECTRICITY = 6;

	/** A payment's amount limits: at most this much a single order. */
	static final BigDecimal MAX_ORDER = new BigDecimal("50000.00");

	/** One order of the order centre. */
	public static final class Order {
		public final String orderNo, bizNo, userid;
		public final int bizType;
		public final String goodsName, sellerName;
		public final BigDecimal amount;
		public volatile String status = INIT, tradeNo = "", payType = "", payTypeName = "", couponNo = "",
				couponName = "", payTime = "", finishTime = "";
		public volatile BigDecimal discount = BigDecimal.ZERO;
		public final String createTime = now();
		/** What the business keeps with the order (the number recharged, the items paid ...). */
		public final Map<String, String> detail = new ConcurrentHashMap<>();

		Order(String userid, int bizType, String goodsName, String sellerName, BigDecimal amount) {
			long n = SEQ.incrementAndGet();
			this.orderNo = "P" + n;
			this.bizNo = "B" + n;
			this.userid = userid;
			this.bizType = bizType;
			this.goodsName = goodsName;
			this.sellerName = sellerName;
			this.amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP);
		}

		BigDecimal payAmount() {
			return amount.subtract(discount).max(new BigDecimal("0.01")).setScale(2, BigDecimal.ROUND_HALF_UP);
		}

		JSONObject json() throws Exception {
			return new JSONObject().put("order_no", orderNo).put("biz_no", bizNo).put("biz_type", bizType)
					.put("goods_name", goodsName).put("seller_name", sellerName).put("pay_amount", money(payAmount()))
					.put("discount_amount", money(discount)).put("pay_status", status)
					.put("pay_type", payType.isEmpty() ? JSONObject.NULL : (Object) Integer.valueOf(payType)).put("pay_type_name", payTypeName)
					.put("coupon", couponNo).put("coupon_name", couponName).put("create_time", createTime)
					.put("update_time", createTime).put("pay_time", payTime).put("finish_time", finishTime)
					.put("pay_desc", SUCCESS.equals(status) ? "支付成功" : CLOSED.equals(status) ? "已关闭" : "待支付")
					.put("biz_desc", SUCCESS.equals(status) && (bizType <= BIZ_NET || bizType == BIZ_ELECTRICITY) ? "充值成功" : "").put("biz_finish", SUCCESS.equals(status) ? 1 : 0)
					.put("pay_type_list", new JSONObject().put("pay_way", payWays()));
		}
	}

	static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
	static final AtomicLong SEQ = new AtomicLong(880000);

	/** Pay ways of the pay centre: id, name, status (1 usable), memo, the SDK's start id. */
	static final String[][] PAY_WAYS = { { "1", "银行卡/余额支付", "1", "", "1" },
			{ "2", "微信支付", "0", "暂未开通", "2" } };

	/** Bank card BINs the card service knows: prefix, bank code, bank name, card type (DEBIT/CREDIT). */
	static final String[][] BINS = { { "622202", "ICBC", "中国工商银行", "DEBIT" }, { "621700", "CCB", "中国建设银行", "DEBIT" },
			{ "622848", "ABC", "中国农业银行", "DEBIT" }, { "625802", "CMB", "招商银行", "CREDIT" },
			{ "621226", "BOC", "中国银行", "DEBIT" } };
	/** Banks under maintenance: no card of theirs can be bound now. */
	static final List<String> MAINTAINED = new ArrayList<>(List.of("BOC"));

	/** Phone number prefixes of the three operators. */
	static final String[][] OPERATORS = { { "134,135,136,137,138,139,147,150,151,152,157,158,159,178,182,183,184,187,188", "中国移动" },
			{ "130,131,132,145,155,156,171,175,176,185,186", "中国联通" }, { "133,149,153,173,177,180,181,189", "中国电信" } };
	/** Credit face values (in the order of the credit page's tiles) and the rate they are sold at. */
	static final int[] FARES = { 100, 50, 30, 20, 10 };
	static final BigDecimal FARE_RATE = new BigDecimal("0.998");
	/** Data plans: MB, face price. */
	static final int[][] FLOWS = { { 30, 5 }, { 100, 10 }, { 300, 20 }, { 500, 30 }, { 1024, 50 } };

	/** Broadband campuses: id, name, remark. */
	static final String[][] CAMPUSES = { { "C1", "东校区", "校园宽带" }, { "C2", "西校区", "校园宽带" } };

	/** School fee items: id, title, amount, cycle, deadline. */
	static final String[][] FEES = { { "F1", "2016学年学费", "5000.00", "每学年", "2016-09-30" },
			{ "F2", "2016学年住宿费", "1200.00", "每学年", "2016-09-30" }, { "F3", "教材费", "350.50", "每学期", "2016-10-15" },
			{ "F4", "2016学年代收费", "500.00", "每学年", "2016-09-30" } };
	/** Batches: a fee project made of several fees, paid in one or more parts; its fees: name, amount. */
	static final Map<String, String[][]> BATCHES = Map.of("F4",
			new String[][] { { "军训服装费", "300.00" }, { "体检费", "50.00" }, { "保险费", "150.00" } });

	/** Campus shops by their QR key: name, owner, mobile. */
	static final Map<String, String[]> SHOPS = new ConcurrentHashMap<>();

	static {
		SHOPS.put("S100", new String[] { "第一食堂", "李四", "13900000001" });
	}

	private PayApi() {
	}

	// ---- helpers ----

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String money(BigDecimal v) {
		return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/** An amount as the app sends it, or null when it is no positive amount with at most 2 decimals. */
	public static BigDecimal amount(String s) {
		try {
			BigDecimal v = new BigDecimal(s.trim());
			if (v.signum() <= 0 || v.scale() > 2) return null;
			return v;
		} catch (RuntimeException e) {
			return null;
		}
	}

	static JSONObject ok6(Object data) {
		return StandInServer.answer("000000", "success", data);
	}

	static JSONObject fail6(String msg) {
		return StandInServer.answer("100001", msg, null);
	}

	static JSONObject unlogin6() {
		return StandInServer.fail("2002", "登录已过期，请重新登录");
	}

	@SuppressWarnings("unchecked")
	static List<JSONObject> list(User u, String key) {
		return (List<JSONObject>) u.extra.computeIfAbsent(key, k -> new ArrayList<JSONObject>());
	}

	/** The user's wallet account: the pay SDK's account under the profile's yjf_bind_id, one for both servers. */
	static SdkApi.User wallet(User u) {
		return SdkApi.user(String.valueOf(u.profile.get("yjf_bind_id")));
	}

	/** The wallet account's bound cards, in binding order: bankCardNo, bank_name, bankType, bank_logo, is_default. */
	public static List<JSONObject> cards(User u) {
		SdkApi.User w = wallet(u);
		List<JSONObject> list = new ArrayList<>();
		try {
			for (SdkApi.Card k : SdkApi.signedCards(w.userId))
				list.add(new JSONObject().put("bankCardNo", k.cardNo).put("bank_name", k.bankName).put("bankType", k.cardType)
						.put("bank_code", k.bankCode).put("bank_logo", "").put("verifyType", "4")
						.put("is_default", k.pactNo.equals(w.defaultPactNo) ? "yes" : "no")
						.put("card_bin", new JSONObject().put("bankCardTypeCode", k.cardType)));
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}

	static SdkApi.Card walletCard(User u, String cardNo) {
		for (SdkApi.Card k : SdkApi.signedCards(wallet(u).userId))
			if (k.cardNo.equals(cardNo)) return k;
		return null;
	}

	public static String payPassword(User u) {
		return wallet(u).payPassword;
	}

	public static void setPayPassword(User u, String password) {
		wallet(u).payPassword = password;
		wallet(u).wrongPasswords = 0;
	}

	/** Money paid into the user's wallet (a transfer in, as the wallet's operator books it). */
	public static void deposit(User u, String amount) {
		SdkApi.User w = wallet(u);
		synchronized (w) {
			w.balance = w.balance.add(new BigDecimal(amount));
		}
	}

	/** Binds a card to the user's wallet (what the bind service does once the SMS code is right). */
	public static JSONObject addCard(User u, String cardNo) throws Exception {
		String[] bin = bin(cardNo), sdkBin = SdkApi.bin(cardNo);
		SdkApi.User w = wallet(u);
		synchronized (w) {
			SdkApi.Card old = walletCard(u, cardNo);
			if (old != null) SdkApi.CARDS.remove(old.pactNo);
			SdkApi.Card k = new SdkApi.Card();
			k.pactNo = "P" + SdkApi.SEQ.incrementAndGet();
			k.userId = w.userId;
			k.cardNo = cardNo;
			k.bankCode = bin != null ? bin[1] : sdkBin != null ? sdkBin[1] : "";
			k.bankName = bin != null ? bin[2] : sdkBin != null ? sdkBin[2] : "银行卡";
			k.cardType = bin != null ? bin[3] : sdkBin != null ? sdkBin[3] : "DEBIT";
			k.singleAmount = sdkBin != null ? sdkBin[4] : "50000";
			k.dailyAmount = sdkBin != null ? sdkBin[5] : "100000";
			k.mobileNo = w.mobileNo;
			k.realName = w.realName;
			k.certNo = w.certNo;
			k.signed = true;
			SdkApi.CARDS.put(k.pactNo, k);
			if (w.defaultPactNo.isEmpty() || old != null && old.pactNo.equals(w.defaultPactNo)) w.defaultPactNo = k.pactNo;
		}
		return card(u, cardNo);
	}

	static String[] bin(String cardNo) {
		for (String[] b : BINS)
			if (cardNo.startsWith(b[0])) return b;
		return null;
	}

	static JSONObject card(User u, String cardNo) {
		for (JSONObject c : cards(u))
			if (c.optString("bankCardNo").equals(cardNo)) return c;
		return null;
	}

	public static Order order(String orderNo) {
		return orderNo == null ? null : ORDERS.get(orderNo);
	}

	/** Makes an order for the user, as a business's create service does. */
	public static Order newOrder(User u, int bizType, String goodsName, String sellerName, BigDecimal amount) {
		Order o = new Order(u.userid, bizType, goodsName, sellerName, amount);
		ORDERS.put(o.orderNo, o);
		return o;
	}

	/** The pay ways of the pay centre, as the pay-way list and an order's pay_type_list give them. */
	static JSONArray payWays() throws Exception {
		JSONArray ways = new JSONArray();
		for (String[] w : PAY_WAYS)
			ways.put(new JSONObject().put("id", w[0]).put("name", w[1]).put("status", w[2]).put("memo", w[3])
					.put("sdk_start_id", w[4]).put("image_url", ""));
		return ways;
	}

	static JSONObject created(Order o) throws Exception {
		return ok6(new JSONObject().put("order_no", o.orderNo).put("biz_no", o.bizNo).put("goods_name", o.goodsName)
				.put("seller_name", o.sellerName).put("pay_amount", money(o.payAmount())));
	}

	/** Gives the user a coupon (tests and the demo account). */
	public static void addCoupon(User u, String couponNo, String name, String discount, String minAmount) throws Exception {
		list(u, "pay_coupons").add(new JSONObject().put("coupon_no", couponNo).put("coupon_name", name)
				.put("discount_amount", discount).put("min_amount", minAmount).put("used", false));
	}

	static String operator(String mobile) {
		if (mobile == null || !mobile.matches("1\\d{10}")) return null;
		for (String[] op : OPERATORS)
			if (("," + op[0] + ",").contains("," + mobile.substring(0, 3) + ",")) return op[1];
		return null;
	}

	/** Whether the call's pay password is the user's; a user without one is refused too. */
	static boolean passwordRight(User u, String given) {
		String p = payPassword(u);
		return p != null && p.equals(given);
	}

	/** Checks the pay password of a payment, or lets a small one through when the user allows it. */
	static JSONObject refusePayment(User u, StandInServer.Call call, BigDecimal amount) {
		boolean noPassword = "no".equals(call.param("is_no_password")) == false && "yes".equals(u.profile.get("is_nopassword"))
				&& amount.compareTo(new BigDecimal(String.valueOf(u.profile.getOrDefault("nopassword_amount", 0)))) <= 0;
		if (!noPassword && !passwordRight(u, call.param("pay_password"))) return StandInServer.fail("1005", "支付密码错误");
		return null;
	}

	/** The wallet certification is approved: the app's profile says so and the wallet account is certified. */
	static void certified(User u) {
		u.extra.put("wd_cert_state", "ATP");
		u.profile.put("is_cert", "yes");
		SdkApi.User w = wallet(u);
		w.realName = String.valueOf(u.profile.getOrDefault("real_name", ""));
		w.certNo = String.valueOf(u.profile.getOrDefault("cert_no", ""));
		w.certifyStatus = "AUTHORIZED";
	}

	/** The order is paid: its state, and what its business does then. */
	static void paid(Order o, String payType, String payTypeName) {
		o.status = SUCCESS;
		o.payType = payType;
		o.payTypeName = payTypeName;
		o.payTime = now();
		o.finishTime = o.payTime;
		if (o.bizType == BIZ_ELECTRICITY) HomeApi.meterPaid(StartApi.findById(o.userid), o.detail.get("room"), o.amount);
	}

	// ---- routes ----

	public static void register(StandInServer s) {
		User demo = StartApi.findByMobile(StartApi.DEMO_MOBILE);
		if (demo != null && payPassword(demo) == null) {
			try {
				setPayPassword(demo, "123456");
				demo.profile.put("cert_no", "110101199001011234");
				certified(demo);
				addCard(demo, "6222020200001234");
				addCoupon(demo, "CP1", "满10减3", "3.00", "10.00");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		orderCentre(s);
		cardRoutes(s);
		passwordRoutes(s);
		phoneRoutes(s);
		otherBizRoutes(s);
		withdrawRoutes(s);
	}

	static void orderCentre(StandInServer s) {
		s.route("/order_center/external/v1/query_order_info", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			Order o = order(call.param("order_no"));
			if (o == null || !o.userid.equals(u.userid)) return fail6("订单不存在");
			return ok6(o.json());
		});
		s.route("/order_center/external/v1/query_order_list", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			Map<String, JSONArray> months = new LinkedHashMap<>();
			List<Order> mine = new ArrayList<>();
			for (Order o : ORDERS.values())
				if (o.userid.equals(u.userid)) mine.add(o);
			mine.sort((a, b) -> b.orderNo.compareTo(a.orderNo));
			for (Order o : mine) {
				String month = o.createTime.substring(0, 4) + o.createTime.substring(5, 7);
				months.computeIfAbsent(month, k -> new JSONArray()).put(o.json());
			}
			JSONArray groups = new JSONArray();
			for (Map.Entry<String, JSONArray> e : months.entrySet()) groups.put(new JSONObject().put(e.getKey(), e.getValue()));
			return ok6(new JSONObject().put("orders", groups).put("total_count", mine.size()));
		});
		s.route("/order_center/external/v1/close_order", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			Order o = order(call.param("order_no"));
			if (o == null || !o.userid.equals(u.userid)) return fail6("订单不存在");
			if (SUCCESS.equals(o.status)) return fail6("订单已支付，不能关闭");
			o.status = CLOSED;
			o.finishTime = now();
			if (!o.couponNo.isEmpty())
				for (JSONObject c : list(u, "pay_coupons"))
					if (c.optString("coupon_no").equals(o.couponNo)) c.put("used", false);
			return ok6(null);
		});
		s.route("/pay_way_supervise/external/v1/common_pay_list", call -> ok6(new JSONObject().put("pay_way", payWays().toString())));
		s.route("/coupon_server/external/v1/available_coupons", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			BigDecimal amount = amount(call.param("pay_amount"));
			JSONArray usable = new JSONArray();
			for (JSONObject c : list(u, "pay_coupons"))
				if (!c.optBoolean("used") && amount != null && amount.compareTo(new BigDecimal(c.getString("min_amount"))) >= 0)
					usable.put(new JSONObject().put("coupon_no", c.get("coupon_no")).put("coupon_name", c.get("coupon_name"))
							.put("discount_amount", c.get("discount_amount")));
			return ok6(new JSONObject().put("total_count", usable.length()).put("coupon_info", usable));
		});
		s.route("/order_center/external/v1/start_pay_terrace", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			Order o = order(call.param("order_no"));
			if (o == null || !o.userid.equals(u.userid)) return fail6("订单不存在");
			if (CLOSED.equals(o.status)) return fail6("订单已关闭");
			if (SUCCESS.equals(o.status)) return fail6("订单已支付");
			String[] way = null;
			for (String[] w : PAY_WAYS)
				if (w[0].equals(call.param("pay_type"))) way = w;
			if (way == null || !"1".equals(way[2])) return fail6("不支持该支付方式");
			String couponNo = call.param("coupon_no");
			if (!couponNo.isEmpty() && !couponNo.equals(o.couponNo)) {
				JSONObject coupon = null;
				for (JSONObject c : list(u, "pay_coupons"))
					if (c.optString("coupon_no").equals(couponNo) && !c.optBoolean("used")) coupon = c;
				if (coupon == null || o.amount.compareTo(new BigDecimal(coupon.getString("min_amount"))) < 0)
					return fail6("优惠券不可用");
				coupon.put("used", true);
				o.couponNo = couponNo;
				o.couponName = coupon.getString("coupon_name");
				o.discount = new BigDecimal(coupon.getString("discount_amount"));
			}
			o.payType = way[0];
			o.payTypeName = way[1];
			o.tradeNo = SdkApi.createTrade(String.valueOf(u.profile.getOrDefault("yjf_bind_id", u.userid)),
					money(o.payAmount()), o.goodsName);
			return ok6(new JSONObject().put("trade_no", o.tradeNo).put("pay_no", o.orderNo).put("pay_amount", money(o.payAmount())));
		});
		// the client reports what the pay SDK told it; the order follows the SDK's trade, not the report
		s.route("/amend_order_server/external/v1/upload", call -> {
			Order o = order(call.param("order_no"));
			if (o == null) return fail6("订单不存在");
			SdkApi.Trade t = o.tradeNo.isEmpty() ? null : SdkApi.TRADES.get(o.tradeNo);
			if (t != null && "success".equalsIgnoreCase(t.status) && !SUCCESS.equals(o.status)) paid(o, o.payType, o.payTypeName);
			return ok6(new JSONObject().put("pay_status", o.status).put("reported", call.param("sdk_pay_status")));
		});
		// the payment result page PayNewResultActivity shows
		s.route("/static/web_app/test_business/payment/index.html", call -> {
			Order o = order(call.param("order_no"));
			String state = o == null ? "订单不存在" : SUCCESS.equals(o.status) ? "支付成功" : CLOSED.equals(o.status) ? "订单已关闭" : "待支付";
			return "<html><head><title>" + state + "</title></head><body><h1>" + state + "</h1>"
					+ (o == null ? "" : "<p>" + o.goodsName + "</p><p>￥" + money(o.payAmount()) + "</p><p>" + o.orderNo + "</p>")
					+ "</body></html>";
		});
		// pay with a bound card and the pay password (PayPassWordActivity, PayDialogActivity)
		s.route("/yjf_pay/external/v1/pay_trade", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			Order o = order(call.param("order_no"));
			if (o != null && !o.userid.equals(u.userid)) o = null;
			if (o != null && !INIT.equals(o.status)) return fail6(CLOSED.equals(o.status) ? "订单已关闭" : "订单已支付");
			BigDecimal amount = o != null ? o.payAmount() : amount(call.param("pay_amount"));
			if (amount == null) return fail6("金额不正确");
			JSONObject refused = refusePayment(u, call, amount);
			if (refused != null) return StandInServer.answer("100005", refused.getString("retmsg"), null);
			String cardNo = call.param("buyer_card_no");
			if (!cardNo.isEmpty() && card(u, cardNo) == null) return fail6("银行卡未绑定");
			if (o != null) paid(o, "1", "银行卡支付");
			return ok6(new JSONObject().put("pay_status", "SUCCESS").put("memo", "支付成功，金额" + money(amount) + "元")
					.put("order_no", o == null ? "" : o.orderNo));
		});
		// the pay sources: the balance first, then the bound cards
		s.route("/yjf_pay/external/v1/get_yjf_pay_type", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			String holder = String.valueOf(u.profile.getOrDefault("real_name", ""));
			JSONArray cards = new JSONArray().put(new JSONObject().put("card_no", "").put("amount", money(wallet(u).balance))
					.put("card_bindid", "").put("card_desc", "余额").put("card_logo", "").put("card_name", holder).put("default", 0));
			for (JSONObject c : cards(u))
				cards.put(new JSONObject().put("card_no", c.getString("bankCardNo")).put("amount", "").put("card_bindid", c.getString("bankCardNo"))
						.put("card_desc", c.get("bank_name")).put("card_logo", "").put("card_name", holder)
						.put("default", "yes".equals(c.optString("is_default")) ? 1 : 0));
			return ok6(new JSONObject().put("cards", cards));
		});
	}

	static void cardRoutes(StandInServer s) {
		s.route("/app/v4/binded_cards_list", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			return StandInServer.ok(new JSONObject().put("binded_cards", new JSONArray(cards(u))));
		});
		s.route("/app/v4/default_card", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			SdkApi.Card c = walletCard(u, call.param("bank_card_no"));
			if (c == null) return StandInServer.fail("1006", "银行卡未绑定");
			wallet(u).defaultPactNo = c.pactNo;
			return StandInServer.ok(null);
		});
		s.route("/app/v4/unbind_card", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			SdkApi.Card c = walletCard(u, call.param("bank_card_no"));
			if (c == null) return StandInServer.fail("1006", "银行卡未绑定");
			if (!passwordRight(u, call.param("pay_password"))) return StandInServer.fail("1005", "支付密码错误");
			SdkApi.CARDS.remove(c.pactNo);
			if (c.pactNo.equals(wallet(u).defaultPactNo)) wallet(u).defaultPactNo = "";
			return StandInServer.ok(null);
		});
		s.route("/app/v4/agreement_bank_list", call -> {
			JSONArray banks = new JSONArray();
			for (String[] b : BINS)
				if (!MAINTAINED.contains(b[1]))
					banks.put(new JSONObject().put("bank_name", b[2]).put("bank_code", b[1]).put("bank_logo", ""));
			return StandInServer.ok(new JSONObject().put("banks", banks).put("support_msg", "以下银行的储蓄卡和信用卡均可绑定"));
		});
		s.route("/app/v4/card_bin", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			String no = call.param("bank_card_no").replace(" ", "");
			if (!no.matches("\\d{16,19}")) return StandInServer.fail("1007", "请输入正确的银行卡号");
			if (card(u, no) != null) return StandInServer.fail("1008", "该银行卡已绑定");
			String[] b = bin(no);
			JSONObject data = new JSONObject().put("agreement_bank", b == null ? "no" : "yes");
			if (b != null)
				data.put("maintain_bank", MAINTAINED.contains(b[1]) ? "yes" : "no").put("bankId", b[1]).put("bankName", b[2])
						.put("bankCardTypeCode", b[3]).put("bankCardTypeName", "CREDIT".equals(b[3]) ? "信用卡" : "储蓄卡");
			return StandInServer.ok(data);
		});
		// the bank's check of the card holder before binding: sends an SMS code to the bank mobile
		s.route("/app/v4/pre_bind_card", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			String no = call.param("bank_card_no");
			if (bin(no) == null) return StandInServer.fail("1007", "不支持该银行卡");
			if (!call.param("bank_mobile").matches("1\\d{10}")) return StandInServer.fail("1009", "请输入银行预留手机号");
			Object certNo = u.profile.get("cert_no");
			if (!call.param("cert_no").isEmpty() && certNo != null && !certNo.equals(call.param("cert_no")))
				return StandInServer.fail("1010", "身份证号与实名信息不符");
			AccountApi.send(call.param("bank_mobile")); // the account's SMS codes: the code screen may send it again
			return StandInServer.ok(new JSONObject().put("verifycode_sent", "yes"));
		});
		s.route("/app/v4/bind_card", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			String no = call.param("bank_card_no");
			if (bin(no) == null) return StandInServer.fail("1007", "不支持该银行卡");
			if (!AccountApi.useCode(call.param("bank_mobile"), call.param("verifycode"))) return StandInServer.fail("1102", "验证码错误");
			if (payPassword(u) == null) {
				if (!call.param("pay_password").matches("\\d{6}")) return StandInServer.fail("1011", "支付密码须为6位数字");
				setPayPassword(u, call.param("pay_password"));
			} else if (!passwordRight(u, call.param("pay_password"))) {
				return StandInServer.fail("1005", "支付密码错误");
			}
			addCard(u, no);
			return StandInServer.ok(new JSONObject().put("binded_cards", new JSONArray(cards(u))));
		});
	}

	static void passwordRoutes(StandInServer s) {
		s.route("/app/v4/verify_paypassword", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			return passwordRight(u, call.param("pay_password")) ? StandInServer.ok(null) : StandInServer.fail("1005", "支付密码错误");
		});
		s.route("/app/v4/change_pay_password", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			if (!passwordRight(u, call.param("old_password"))) return StandInServer.fail("1005", "原支付密码错误");
			if (!call.param("new_password").matches("\\d{6}")) return StandInServer.fail("1011", "支付密码须为6位数字");
			setPayPassword(u, call.param("new_password"));
			return StandInServer.ok(null);
		});
		s.route("/app/v4/forget_pay_password", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			if (card(u, call.param("bank_card_no")) == null) return StandInServer.fail("1006", "银行卡未绑定");
			if (!call.param("cert_no").equalsIgnoreCase(String.valueOf(u.profile.get("cert_no"))))
				return StandInServer.fail("1010", "身份证号与实名信息不符");
			if (!call.param("pay_password").matches("\\d{6}")) return StandInServer.fail("1011", "支付密码须为6位数字");
			setPayPassword(u, call.param("pay_password"));
			return StandInServer.ok(null);
		});
		s.route("/app/v4/enable_no_password", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			if (!passwordRight(u, call.param("pay_password"))) return StandInServer.fail("1005", "支付密码错误");
			int amount;
			try {
				amount = Integer.parseInt(call.param("amount"));
			} catch (NumberFormatException e) {
				return StandInServer.fail("1012", "免密金额不正确");
			}
			if (amount <= 0 || amount > 200) return StandInServer.fail("1012", "免密金额不正确");
			u.profile.put("is_nopassword", "yes");
			u.profile.put("nopassword_amount", amount);
			return StandInServer.ok(null);
		});
		s.route("/app/v4/disable_no_password", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			u.profile.put("is_nopassword", "no");
			u.profile.put("nopassword_amount", 0);
			return StandInServer.ok(null);
		});
	}

	static void phoneRoutes(StandInServer s) {
		s.route("/app/mobile_recharge/v1/query_service_provider", call -> {
			String op = operator(call.param("mobile"));
			return op == null ? StandInServer.fail("1101", "号码有误") : StandInServer.ok(new JSONObject().put("name", op));
		});
		s.route("/app/mobile_recharge/v2/amount_list", call -> {
			JSONArray list = new JSONArray();
			for (int f : FARES)
				list.put(new JSONObject().put("parprice", f + ".00").put("sale_price", money(FARE_RATE.multiply(new BigDecimal(f)))));
			return StandInServer.ok(new JSONObject().put("mobile_recharge_amount_list", list));
		});
		s.route("/app/mobile_recharge/v1/sale_price", call -> {
			if (operator(call.param("mobile")) == null) return StandInServer.fail("1101", "号码有误");
			int face;
			try {
				face = Integer.parseInt(call.param("amount"));
			} catch (NumberFormatException e) {
				return StandInServer.fail("1102", "充值金额不正确");
			}
			for (int i = 0; i < FARES.length; i++)
				if (FARES[i] == face) {
					BigDecimal sale = FARE_RATE.multiply(new BigDecimal(face));
					return StandInServer.ok(new JSONObject().put("pid", 100 + i).put("sale_amount", money(sale))
							.put("sp_amount", money(sale)).put("bndk_amount", "0.00"));
				}
			return StandInServer.fail("1102", "充值金额不正确");
		});
		s.route("/external/mobile_biz/v1/create_mobile_order", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			String mobile = call.param("recharge_mobile");
			String op = operator(mobile);
			if (op == null) return fail6("号码有误");
			int i;
			try {
				i = Integer.parseInt(call.param("product_id")) - 100;
			} catch (NumberFormatException e) {
				return fail6("充值金额不正确");
			}
			if (i < 0 || i >= FARES.length) return fail6("充值金额不正确");
			Order o = newOrder(u, BIZ_PHONE, mobile + " 话费充值" + FARES[i] + "元", op, FARE_RATE.multiply(new BigDecimal(FARES[i])));
			o.detail.put("mobile", mobile);
			o.detail.put("face", FARES[i] + ".00");
			return created(o);
		});
		s.route("/app/mobile_recharge/v1/mobile_recharge_list", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			JSONArray list = new JSONArray();
			for (Order o : ORDERS.values())
				if (o.userid.equals(u.userid) && (o.bizType == BIZ_PHONE || o.bizType == BIZ_FLOW) && SUCCESS.equals(o.status))
					list.put(new JSONObject().put("amount", o.detail.get("face")).put("recharge_mobile", o.detail.get("mobile"))
							.put("sale_amount", money(o.payAmount())).put("create_time", o.createTime)
							.put("status", 3));
			return StandInServer.ok(new JSONObject().put("recharges", list));
		});
		s.route("/app/mobile_recharge/v1/flow_product_list", call -> {
			JSONArray all = new JSONArray();
			for (String[] op : OPERATORS) {
				JSONArray list = new JSONArray();
				for (int i = 0; i < FLOWS.length; i++)
					list.put(new JSONObject().put("product_id", "D" + i).put("flow_amount", FLOWS[i][0] + "M")
							.put("parprice", FLOWS[i][1] + ".00").put("sale_price", money(new BigDecimal(FLOWS[i][1]).multiply(FARE_RATE))));
				all.put(new JSONObject().put("product_type", op[1]).put("price_list", list));
			}
			return StandInServer.ok(new JSONObject().put("flow_products_list", all));
		});
		s.route("/app/mobile_recharge/v1/flow_create_order", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			String mobile = call.param("recharge_mobile");
			String op = operator(mobile);
			if (op == null) return StandInServer.fail("1101", "号码有误");
			String pid = call.param("product_id");
			int i = pid.matches("D\\d+") ? Integer.parseInt(pid.substring(1)) : -1;
			if (i < 0 || i >= FLOWS.length) return StandInServer.fail("1103", "流量包不存在");
			Order o = newOrder(u, BIZ_FLOW, mobile + " 流量充值" + FLOWS[i][0] + "M", op,
					new BigDecimal(FLOWS[i][1]).multiply(FARE_RATE));
			o.detail.put("mobile", mobile);
			o.detail.put("face", FLOWS[i][1] + ".00");
			return StandInServer.ok(new JSONObject().put("order_no", o.orderNo).put("biz_no", o.bizNo));
		});
	}

	static void otherBizRoutes(StandInServer s) {
		s.route("/external/shop_pay_biz/v1/create_order", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			String[] shop = SHOPS.get(call.param("shop_key"));
			if (shop == null) return fail6("商户不存在");
			BigDecimal amount = amount(call.param("amount"));
			if (amount == null) return fail6("请输入正确的金额");
			if (amount.compareTo(MAX_ORDER) > 0) return fail6("单笔金额不能超过" + money(MAX_ORDER) + "元");
			Order o = newOrder(u, BIZ_SHOP, shop[0] + "消费", shop[0], amount);
			o.detail.put("shop_key", call.param("shop_key"));
			return created(o);
		});
		s.route("/school/business/app/platform/fee/create_order.action", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
			String[] fee = fee(call.param("fees_prj_key"));
			if (fee == null) return fail6("缴费项目不存在");
			if (feeStatus(u, fee[0]) == 2) return fail6("该项目已缴纳");
			BigDecimal amount = amount(call.param("amount"));
			if (amount == null) return fail6("请输入正确的金额");
			if (BATCHES.containsKey(fee[0])) {
				if (amount.compareTo(new BigDecimal(fee[2]).subtract(paid(u, fee[0]))) > 0) return fail6("缴费金额超过待缴金额");
			} else if (amount.compareTo(new BigDecimal(fee[2])) != 0) return fail6("缴费金额与项目不符");
			Order o = newOrder(u, BIZ_SCHOOL, fee[1], String.valueOf(u.profile.getOrDefault("school_name", "学校")), amount);
			o.detail.put("prj_key", fee[0]);
			return created(o);
		});
		s.route("/school/business/app/platform/fee/item_list.action", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			JSONArray items = new JSONArray();
			for (String[] f : FEES) {
				JSONObject item = new JSONObject().put("prj_key", f[0]).put("prj_name", f[1]).put("amount", f[2])
						.put("prj_introduction", f[3] + "缴纳").put("prj_remark", "").put("prj_status", 1)
						.put("status", feeStatus(u, f[0])).put("stu_name", u.profile.getOrDefault("real_name", ""))
						.put("create_time", "2016-08-01 00:00:00").put("valid_start_time", "2016-08-01 00:00:00")
						.put("valid_end_time", f[4] + " 23:59:59").put("channel_id", "1")
						.put("payed_ammount", money(paid(u, f[0]))).put("multiplePay", BATCHES.containsKey(f[0]) ? "1" : "0");
				if (BATCHES.containsKey(f[0])) {
					JSONArray parts = new JSONArray();
					for (String[] p : BATCHES.get(f[0])) parts.put(new JSONObject().put("prj_name", p[0]).put("amount", p[1]));
					item.put("prj_children", new JSONObject().put("prj_fees_list", parts));
				}
				items.put(item);
			}
			return ok6(new JSONObject().put("items", items).put("school_name", u.profile.getOrDefault("school_name", ""))
					.put("school_id", u.profile.getOrDefault("school_id", "")));
		});
		s.route("/app/net_recharge/v1/campus_list", call -> {
			JSONArray list = new JSONArray();
			for (String[] c : CAMPUSES) list.put(new JSONObject().put("campus_id", c[0]).put("campus_name", c[1]).put("remark", c[2]));
			return StandInServer.ok(new JSONObject().put("campus", list));
		});
		s.route("/app/net_recharge/v1/query_balance", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			String campus = campus(call.param("campus_id"));
			if (campus == null) return StandInServer.fail("1201", "请选择校区");
			String account = call.param("account");
			if (!account.matches("[A-Za-z0-9]{4,20}")) return StandInServer.fail("1202", "宽带账号不正确");
			return StandInServer.ok(new JSONObject().put("account", account).put("campus_name", campus)
					.put("balance", money(netBalance(account))));
		});
		s.route("/app/net_recharge/v1/create_order", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			String campus = campus(call.param("campus_id"));
			if (campus == null) return fail6("请选择校区");
			String account = call.param("account");
			if (!account.matches("[A-Za-z0-9]{4,20}")) return fail6("宽带账号不正确");
			BigDecimal amount = amount(call.param("amount"));
			if (amount == null || amount.compareTo(new BigDecimal("500")) > 0) return fail6("充值金额须在0.01至500元之间");
			Order o = newOrder(u, BIZ_NET, campus + "宽带充值 " + account, campus + "网络中心", amount);
			o.detail.put("account", account);
			return created(o);
		});
	}

	/** A broadband account's balance: what its paid orders put on it. */
	static BigDecimal netBalance(String account) {
		BigDecimal b = BigDecimal.ZERO;
		for (Order o : ORDERS.values())
			if (o.bizType == BIZ_NET && SUCCESS.equals(o.status) && account.equals(o.detail.get("account"))) b = b.add(o.amount);
		return b;
	}

	static String campus(String id) {
		for (String[] c : CAMPUSES)
			if (c[0].equals(id)) return c[1];
		return null;
	}

	/** What the user has paid of a fee project. */
	static BigDecimal paid(User u, String prjKey) {
		BigDecimal p = BigDecimal.ZERO;
		for (Order o : ORDERS.values())
			if (o.userid.equals(u.userid) && o.bizType == BIZ_SCHOOL && SUCCESS.equals(o.status) && prjKey.equals(o.detail.get("prj_key")))
				p = p.add(o.amount);
		return p;
	}

	/** A fee project's state for the user: 0 unpaid, 1 paying (an order waits), 2 paid; a batch 5 while partly paid. */
	static int feeStatus(User u, String prjKey) {
		if (BATCHES.containsKey(prjKey)) {
			BigDecimal p = paid(u, prjKey);
			return p.compareTo(new BigDecimal(fee(prjKey)[2])) >= 0 ? 2 : p.signum() > 0 ? 5 : 0;
		}
		int st = 0;
		for (Order o : ORDERS.values())
			if (o.userid.equals(u.userid) && o.bizType == BIZ_SCHOOL && prjKey.equals(o.detail.get("prj_key")))
				st = Math.max(st, SUCCESS.equals(o.status) ? 2 : INIT.equals(o.status) ? 1 : 0);
		return st;
	}

	static String[] fee(String id) {
		for (String[] f : FEES)
			if (f[0].equals(id)) return f;
		return null;
	}

	static void withdrawRoutes(StandInServer s) {
		// certification: NOA not applied, AUT under review (the review passes by the next query), ATP passed
		s.route("/withdraw/app/v3/verify_cert_info", call -> {
			if (call.params.containsKey("cert_no")) return AccountApi.verifyCertInfo(call); // a phone change's identity check
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			String state = String.valueOf(u.extra.getOrDefault("wd_cert_state", "NOA"));
			SdkApi.User w = wallet(u);
			if ("AUT".equals(state)) certified(u);
			else if (!"ATP".equals(state) && "AUTHORIZED".equals(w.certifyStatus)) { // certified in the pay SDK's screens: the profile takes the wallet's identity
				u.profile.put("real_name", w.realName);
				u.profile.put("cert_no", w.certNo);
				certified(u);
				state = "ATP";
			}
			return StandInServer.ok(new JSONObject().put("status", state).put("reason", u.extra.getOrDefault("wd_cert_reason", ""))
					.put("balance", money(w.balance)));
		});
		s.route("/withdraw/app/v3/certify/upload_info", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			if (call.param("real_name").trim().isEmpty()) return StandInServer.fail("1301", "请输入姓名");
			if (!call.param("cert_no").matches("\\d{17}[\\dXx]")) return StandInServer.fail("1302", "身份证号不正确");
			if (call.param("cert_front_path").isEmpty() || call.param("cert_back_path").isEmpty())
				return StandInServer.fail("1303", "请上传身份证正反面照片");
			u.extra.put("wd_cert_state", "AUT");
			u.profile.put("real_name", call.param("real_name").trim());
			u.profile.put("cert_no", call.param("cert_no"));
			return StandInServer.ok(null);
		});
		s.route("/withdraw/app/v3/certify/upload_file", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return StartApi.unlogin();
			if (call.files.isEmpty()) return StandInServer.fail("1304", "没有上传文件");
			String path = "/withdraw/files/" + u.userid + "_" + SEQ.incrementAndGet() + ".jpg";
			return StandInServer.ok(new JSONObject().put("file_path", path));
		});
		s.route("/withdraw/app/v3/bank_list", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			return ok6(new JSONObject().put("count", cards(u).size()).put("binded_cards", new JSONArray(cards(u))));
		});
		s.route("/withdraw/app/v3/wallet_balance/query", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			Map<String, JSONArray> months = new LinkedHashMap<>();
			for (JSONObject st : list(u, "wd_statements")) {
				String t = st.getString("create_time");
				months.computeIfAbsent(t.substring(0, 4) + t.substring(5, 7), k -> new JSONArray()).put(st);
			}
			JSONArray infos = new JSONArray();
			for (Map.Entry<String, JSONArray> e : months.entrySet()) infos.put(new JSONObject().put(e.getKey(), e.getValue()));
			return ok6(new JSONObject().put("balance", money(wallet(u).balance)).put("balance_infos", infos));
		});
		s.route("/withdraw/app/v3/withdraw", call -> {
			User u = StartApi.loggedIn(call);
			if (u == null) return unlogin6();
			if (!"ATP".equals(u.extra.get("wd_cert_state"))) return fail6("请先完成实名认证");
			JSONObject card = card(u, call.param("bank_card_no"));
			if (card == null) return fail6("银行卡未绑定");
			if ("CREDIT".equals(card.optString("bankType"))) return fail6("信用卡不能提现");
			BigDecimal amount = amount(call.param("amount"));
			BigDecimal balance = wallet(u).balance;
			if (amount == null) return fail6("请输入正确的金额");
			if (amount.compareTo(balance) > 0) return fail6("可提现余额不足");
			if (!passwordRight(u, call.param("pay_password"))) return fail6("支付密码错误");
			synchronized (u) {
				wallet(u).balance = balance.subtract(amount);
				String no = card.optString("bankCardNo");
				list(u, "wd_statements").add(0, new JSONObject().put("create_time", now()).put("amount", "-" + money(amount))
						.put("status", 10).put("bank_name", card.optString("bank_name"))
						.put("bndk_amount", money(wallet(u).balance)).put("busi_type", 4).put("retmsg", "")
						.put("wd_channel_no", no).put("ykt_orderid", ""));
			}
			return ok6(new JSONObject().put("amount", money(amount)).put("time", now()).put("bank_name", card.optString("bank_name")));
		});
	}
}
