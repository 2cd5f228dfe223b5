/*
 * Stand-in for the app's backend, home part: the home list and drawer, business status and
 * routing, banners, the floating ad, the balance tiles (a room the dormitory office assigns), the message box sources (campus-card
 * news, service messages, event stream and its history), the profile avatar, the QR pay code
 * (opening, secret, pay ways, scan status), the coupon count, the update check, the student-number
 * and vein binding pages with their calls, the fee and electricity pages (ordering for the pay centre; a paid electricity order
 * tops up the room), the help page, and the plain pages the web screens load (business, activity, coupon and school explain pages); bound cards are the pay part's (PayApi).
 * Per-user values live in StartApi.User.extra under "home.*" keys.
 */
package standin;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeApi {

	/** One business of the catalogue. */
	static final class Biz {
		final String id, name, h5, area;
		volatile boolean open;
		final boolean needStuempno;

		Biz(String id, String name, String h5, String area, boolean open, boolean needStuempno) {
			this.id = id;
			this.name = name;
			this.h5 = h5;
			this.area = area;
			this.open = open;
			this.needStuempno = needStuempno;
		}
	}

	/** The catalogue: area "home" shows in the home list, every business shows in the drawer. */
	static final Map<String, Biz> CATALOGUE = new LinkedHashMap<>();
	/** The newest version the update check knows: name, forced flag, log. */
	static volatile String latestVersion = "1.0";
	static volatile boolean latestForced = false;
	static volatile String latestLog = "";
	static final byte[] APK = "stand-in package of the newest version".getBytes(StandardCharsets.UTF_8);
	static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final SecureRandom RANDOM = new SecureRandom();

	static {
		biz("18", "一卡通", "xifu://school_service_center", "home", true, false);
		biz("5", "电费充值", "/static/h5/electricity.html", "home", true, false);
		biz("1", "手机充值", "xifu://mobile_page", "home", true, false);
		biz("2", "宽带充值", "xifu://net_page", "home", true, false);
		biz("3", "信用贷款", "xifu://loan_page", "home", true, false);
		biz("4", "喜付说", "xifu://xifu_service_center", "menu", true, false);
		biz("6", "实习", "xifu://intern_page", "menu", true, false);
		biz("7", "账单中心", "xifu://bill_center_page", "menu", true, false);
		biz("8", "钱包", "xifu://wallet_page", "menu", true, false);
		biz("9", "银行卡", "xifu://bankcard_page", "menu", true, false);
		biz("10", "驾校报名", "xifu://drive_school_page", "menu", true, false);
		biz("11", "学费缴纳", "/static/h5/tuition.html", "home", true, true);
		biz("12", "图书馆", "/static/h5/library.html", "menu", false, false);
		biz("13", "助学金", "xifu://grant_page", "menu", true, false);
		biz("19", "静脉信息", "", "menu", true, false);
		biz("20", "付款码", "", "menu", true, false);
	}

	private HomeApi() {
	}

	static void biz(String id, String name, String h5, String area, boolean open, boolean needStuempno) {
		CATALOGUE.put(id, new Biz(id, name, h5, area, open, needStuempno));
	}

	/** Opens or closes a business (tests). */
	public static void setOpen(String bizId, boolean open) {
		CATALOGUE.get(bizId).open = open;
	}

	/** Sets the newest version the update check offers (tests). */
	public static void setLatestVersion(String version, boolean forced, String log) {
		latestVersion = version;
		latestForced = forced;
		latestLog = log;
	}

	/** The dormitory office gives the user a room; its electricity meter holds the balance. */
	public static void assignRoom(StartApi.User u, String room, String electricity) {
		u.extra.put("home.room", room);
		u.extra.put("home.electricity", electricity);
	}

	/** The card office's terminal registers the user's vein (the binding page's call does the same). */
	public static void bindVein(StartApi.User u) {
		u.extra.put("home.vein_bound", true);
	}

	/** Adds a campus-card news item for the user's school. */
	public static void addCampusNews(StartApi.User u, String title, String text) {
		List<JSONObject> news = list(u, "home.news");
		try {
			JSONObject n = new JSONObject();
			n.put("id", news.size() + 1);
			n.put("title", title);
			n.put("text_abstract", text);
			n.put("image_url", "");
			n.put("tag", "校园");
			n.put("text_url", StartApi.base() + "/static/h5/news.html?id=" + (news.size() + 1));
			n.put("create_time", now());
			n.put("school_id", String.valueOf(u.profile.getOrDefault("school_id", "")));
			n.put("full_text_url", n.getString("text_url"));
			news.add(n);
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Adds a service message ("喜付说") for the user. */
	public static void addServiceMessage(StartApi.User u, String title, String description) {
		try {
			JSONObject inner = new JSONObject().put("title", title).put("description", description).put("icon", "").put("content", description);
			JSONObject m = new JSONObject();
			m.put("push_message_time", now());
			m.put("push_type", "4");
			m.put("message_type", "1");
			m.put("busi_type", "喜付说");
			m.put("sub_busi_type", "notice");
			m.put("full_text_url", "");
			m.put("message", inner.toString());
			list(u, "home.service").add(m);
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Adds an event to the user's event stream; unread until the stream is read. */
	public static void addEvent(StartApi.User u, String name, String describe, String bizId, String gotoUrl) {
		try {
			List<JSONObject> events = list(u, "home.events");
			JSONObject e = new JSONObject();
			e.put("event_id", String.valueOf(events.size() + 1));
			e.put("event_name", name);
			e.put("describe", describe);
			e.put("app_type", "android");
			e.put("biz_icon_url", "");
			e.put("biz_id", bizId == null ? "" : bizId);
			e.put("event_status", "0");
			e.put("goto_url", gotoUrl == null ? "" : gotoUrl);
			e.put("push_time", now());
			events.add(0, e);
			u.extra.put("home.unread", ((Integer) u.extra.getOrDefault("home.unread", 0)) + 1);
		} catch (org.json.JSONException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@SuppressWarnings("unchecked")
	static List<JSONObject> list(StartApi.User u, String key) {
		return (List<JSONObject>) u.extra.computeIfAbsent(key, k -> java.util.Collections.synchronizedList(new ArrayList<JSONObject>()));
	}

	static String now() {
		synchronized (TIME) {
			return TIME.format(new Date());
		}
	}

	static JSONObject six(Object data) {
		return StandInServer.answer("000000", "success", data);
	}

	static StartApi.User user(StandInServer.Call c) {
		return StartApi.loggedIn(c);
	}

	public static void register(StandInServer s) {
		s.route("/app/business/config/version_1/appShowList.action", HomeApi::showList);
		s.route("/app/business/config/version_1/appShowBizStatus.action", c -> bizStatus(c, CATALOGUE.get(c.param("biz_id"))));
		s.route("/app/business/config/version_1/appShowBizUrlStatus.action", HomeApi::bizUrlStatus);
		s.route("/external/push_msg/info_center/get_ad_info", HomeApi::banners);
		s.route("/app/business/config/version_1/adv/getFloatBackgroundPicture.action", HomeApi::floatingAd);
		s.route("/static/home/float_ad.png", c -> StartApi.png(120, 120, 0xfb, 0x8c, 0x00));
		s.route("/static/home/banner.png", c -> StartApi.png(200, 100, 0x43, 0xa0, 0x47));
		s.route("/school/h5/electricity/getElectricityFeeBalance.action", HomeApi::electricity);
		s.route("/ykt_biz/external/v1/query_goods_info", HomeApi::goodsInfo);
		s.route("/member_card_server/external/v1/is_bound_vein", c -> {
			StartApi.User u = user(c);
			if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
			boolean bound = Boolean.TRUE.equals(u.extra.get("home.vein_bound"));
			return six(new JSONObject().put("is_bound", bound ? "1" : "0").put("user_type", "1").put("user_type_name", "学生"));
		});
		s.route("/app/member/v1/get_user_detail_info", c -> {
			StartApi.User u = user(c);
			if (u == null) return StartApi.unlogin();
			return StandInServer.ok(new JSONObject().put("user_portrait_url", u.extra.getOrDefault("home.portrait", "")));
		});
		s.route("/app/v5/service_list", HomeApi::campusNews);
		s.route("/app/v6/xifu_service_list", HomeApi::serviceMessages);
		s.route("/events_stream/external/v1/events", HomeApi::events);
		s.route("/events_stream/external/v1/history_events", HomeApi::historyEvents);
		s.route("/app/business/config/version_1/getPatchFileForAndroid.action", HomeApi::checkUpdate);
		s.route("/static/update/boags.apk", c -> APK);
		// QR pay code
		s.route("/pay_way_supervise/external/v1/is_qr_pay_usable", c -> qr(c, (u, q) -> six(new JSONObject().put("is_usable", q.opened ? 1 : 0))));
		s.route("/pay_way_supervise/external/v1/open_qr_pay", c -> qr(c, (u, q) -> {
			q.opened = true;
			return six(new JSONObject().put("is_usable", 1));
		}));
		s.route("/pay_way_supervise/external/v1/get_qr_secret", c -> qr(c, (u, q) -> {
			if (!q.opened) return StandInServer.answer("100001", "未开通二维码支付", null);
			q.secret = base32(20);
			return six(new JSONObject().put("secret", q.secret));
		}));
		s.route("/pay_way_supervise/external/v1/pay_way_list", c -> qr(c, (u, q) -> six(new JSONObject().put("pay_way", payWays(q)))));
		s.route("/pay_way_supervise/external/v1/change_pay_way", c -> qr(c, (u, q) -> {
			for (String[] w : PAY_WAYS) {
				if (w[0].equals(c.param("pay_way"))) {
					q.payWay = w[0];
					return six(new JSONObject().put("pay_way", q.payWay));
				}
			}
			JSONObject bad = StandInServer.answer("100002", "支付方式不存在", null);
			bad.put("rep_msg", "支付方式不存在");
			return bad;
		}));
		s.route("/pay_way_supervise/external/v1/check_scan_status", c -> qr(c, (u, q) -> {
			JSONObject data = new JSONObject().put("exist_order", q.order == null ? 0 : 1);
			if (q.order != null) data.put("order_info", q.order);
			return six(data);
		}));
		s.route("/app/bankAccount/version_1/bankListUrl", c -> six(new JSONObject().put("bank_list_url", StartApi.base() + "/static/h5/bank_list.html")));
		s.route("/coupon_server/external/v2/number_of_coupons", c -> {
			StartApi.User u = user(c);
			if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
			Object coupons = u.extra.get("pay_coupons"); // the pay part's coupon store
			return six(new JSONObject().put("number", coupons instanceof List ? ((List<?>) coupons).size() : 0));
		});
		// the two binding pages: a form whose script posts to the binding call and, once bound, goes on to the app's link
		s.route("/static/web_app/ykt/bind_sid.html", c -> form("bind_sid.html", "/ykt_biz/external/v1/bind_stuempno", "xifu://bindStumpSuccess",
				"<input name='stuempno'><input name='real_name'>"));
		s.route("/static/web_app/vein/bind_vein.html", c -> form("bind_vein.html", "/member_card_server/external/v1/bind_vein",
				StartApi.base() + "/static/web_app/vein/bind_vein.html?success=1", "<input name='stuempno'>"));
		s.route("/ykt_biz/external/v1/bind_stuempno", HomeApi::bindStuempno);
		s.route("/member_card_server/external/v1/bind_vein", c -> {
			StartApi.User u = user(c);
			if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
			if (!c.param("stuempno").equals(String.valueOf(u.profile.get("stuempno")))) return StandInServer.fail("100006", "学号与账户不符");
			bindVein(u);
			return six(new JSONObject().put("is_bound", "1"));
		});
		// the fee and utility server's pages: their forms order through its calls and go on to the pay centre with the order
		s.route("/static/h5/tuition.html", HomeApi::tuitionPage);
		s.route("/static/h5/electricity.html", HomeApi::electricityPage);
		s.route("/school/h5/electricity/create_order.action", HomeApi::electricityOrder);
		s.route("/static/h5/help.html", c -> "<html><head><title>帮助</title></head><body><h1>使用帮助</h1>"
				+ "<p>首页：一卡通和电费余额，手机、宽带和电费充值，学费缴纳；侧栏里有全部业务。</p>"
				+ "<p>支付：下单后进入支付中心，可用优惠券，以钱包余额或绑定的银行卡和支付密码付款。</p>"
				+ "<p>钱包：实名认证后可提现到储蓄卡；账单中心列出全部订单。</p>"
				+ "<p>付款码：开通后在食堂和商户出示付款码付款。</p>"
				+ "<p>安全：登录后设置手势密码，回到应用时须画出手势。</p></body></html>");
		for (String page : new String[] { "/static/h5/library.html",
				"/static/h5/news.html", "/static/h5/bank_list.html",
				"/static/web_app/test_business/qrPay/index.html", "/static/xifu_files/schools/payment/paymentIntro.html",
				"/static/h5/activity.html", "/static/web_app/test_business/cardCoupons/paycoupons.html",
				"/static/xifu_files/schools/school_1001/shiyongshuoming.html", "/static/xifu_files/schools/school_1001/chongzhixiane.html",
				"/static/xifu_files/schools/school_1001/tongbuditu.html" }) {
			s.route(page, c -> "<html><head><title>" + page.substring(page.lastIndexOf('/') + 1) + "</title></head><body>"
					+ page + "</body></html>");
		}
	}

	static String form(String title, String action, String next, String fields) {
		return page(title, "<form>" + fields + "<button>绑定</button></form>", action, "'" + next + "'");
	}

	/** A plain page whose forms post to the action and, answered with success, go on to next (a script expression of the answer a). */
	static String page(String title, String body, String action, String next) {
		return "<html><head><title>" + title + "</title></head><body>" + body + "<script>"
				+ "document.querySelectorAll('form').forEach(function(f){f.onsubmit=function(){var x=new XMLHttpRequest();x.open('POST','" + action + "');"
				+ "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.onload=function(){var a=JSON.parse(x.responseText);"
				+ "if(a.retcode=='000000')location.href=" + next + ";else alert(a.retmsg)};"
				+ "x.send(new URLSearchParams(new FormData(f)).toString());return false}})</script></body></html>";
	}

	/** The link that opens the app's pay centre on the order a create call answered. */
	static final String PAY_CENTRE = "'xifu://paycenter'+JSON.stringify({order_no:a.data.order_no,biz_no:a.data.biz_no})";
	static final String[] FEE_STATES = { "未缴纳", "处理中", "已缴纳", "", "", "未缴清" };

	/** 学费缴纳: the user's fee projects as fee/item_list.action has them; one not yet paid is ordered through fee/create_order.action. */
	static Object tuitionPage(StandInServer.Call c) {
		StartApi.User u = user(c);
		if (u == null) return page("学费缴纳", "<p>登录已过期，请重新登录</p>", "", "''");
		StringBuilder body = new StringBuilder("<h1>" + u.profile.getOrDefault("school_name", "") + "</h1>");
		for (String[] f : PayApi.FEES) {
			int state = PayApi.feeStatus(u, f[0]);
			body.append("<form><p>").append(f[1]).append(" ").append(f[2]).append("元 ").append(FEE_STATES[state]).append("</p>");
			if (state != 2) {
				body.append("<input type='hidden' name='fees_prj_key' value='").append(f[0]).append("'>");
				body.append(PayApi.BATCHES.containsKey(f[0])
						? "<input name='amount' placeholder='待缴" + PayApi.money(new BigDecimal(f[2]).subtract(PayApi.paid(u, f[0]))) + "元'>"
						: "<input type='hidden' name='amount' value='" + f[2] + "'>").append("<button>缴费</button>");
			}
			body.append("</form>");
		}
		return page("学费缴纳", body.toString(), "/school/business/app/platform/fee/create_order.action", PAY_CENTRE);
	}

	/** 电费充值: the user's room, its balance (as getElectricityFeeBalance.action answers) and an amount to order. */
	static Object electricityPage(StandInServer.Call c) {
		StartApi.User u = user(c);
		Object room = u == null ? null : u.extra.get("home.room");
		String body = room == null ? "<p>未查询到宿舍房间</p>" : "<p>房间 " + room + "</p><p>电费余额 " + u.extra.getOrDefault("home.electricity", "0.00")
				+ "元</p><form><input name='amount' placeholder='充值金额'><button>充值</button></form>";
		return page("电费充值", body, "/school/h5/electricity/create_order.action", PAY_CENTRE);
	}

	static Object electricityOrder(StandInServer.Call c) throws Exception {
		StartApi.User u = user(c);
		if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
		Object room = u.extra.get("home.room");
		if (room == null) return PayApi.fail6("未查询到宿舍房间");
		BigDecimal amount = PayApi.amount(c.param("amount"));
		if (amount == null) return PayApi.fail6("请输入正确的金额");
		PayApi.Order o = PayApi.newOrder(u, PayApi.BIZ_ELECTRICITY, "电费充值 " + room, "宿舍电费", amount);
		o.detail.put("room", String.valueOf(room));
		return PayApi.created(o);
	}

	/** A paid electricity order: the room's meter takes its amount. */
	static void meterPaid(StartApi.User u, String room, BigDecimal amount) {
		synchronized (u.extra) {
			if (!room.equals(u.extra.get("home.room"))) return;
			BigDecimal now = new BigDecimal(String.valueOf(u.extra.getOrDefault("home.electricity", "0.00")));
			u.extra.put("home.electricity", PayApi.money(now.add(amount)));
		}
	}

	/** Binds a campus-card holder's student number of the user's school, the name agreeing, to the user. */
	static Object bindStuempno(StandInServer.Call c) throws Exception {
		StartApi.User u = user(c);
		if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
		String name = AccountApi.CARD_HOLDERS.get(u.profile.get("school_id") + ":" + c.param("stuempno"));
		if (name == null || !name.equals(c.param("real_name"))) return StandInServer.fail("100005", "学号与姓名不符");
		u.profile.put("stuempno", c.param("stuempno"));
		u.profile.put("real_name", name);
		return six(new JSONObject().put("stuempno", c.param("stuempno")));
	}

	static Object showList(StandInServer.Call c) throws Exception {
		StartApi.User u = user(c);
		if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
		JSONArray home = new JSONArray();
		JSONArray menu = new JSONArray();
		for (Biz b : CATALOGUE.values()) {
			JSONObject item = new JSONObject();
			item.put("biz_id", b.id);
			item.put("biz_name", b.name);
			item.put("biz_type", "biz");
			item.put("biz_icon_url", "");
			item.put("biz_title", b.name);
			item.put("biz_subTitle", b.open ? "" : "暂未开放");
			item.put("biz_label", "");
			item.put("biz_area", b.area);
			if (b.area.equals("home")) home.put(item);
			menu.put(item);
		}
		return six(new JSONArray().put(home).put(menu));
	}

	static Object bizStatus(StandInServer.Call c, Biz b) throws Exception {
		if (user(c) == null) return StandInServer.answer("000002", "登录已过期，请重新登录", "登录已过期，请重新登录");
		if (b == null) return StandInServer.answer("100001", "业务不存在", "业务不存在");
		JSONObject data = new JSONObject();
		data.put("biz_id", b.id);
		data.put("biz_name", b.name);
		data.put("biz_open_flag", b.open ? "1" : "0");
		data.put("biz_h5_url", b.h5.startsWith("/") ? StartApi.base() + b.h5 : b.h5);
		data.put("needStuempno", b.needStuempno ? "1" : "0");
		return six(data);
	}

	static Object bizUrlStatus(StandInServer.Call c) throws Exception {
		String url = c.param("biz_url");
		for (Biz b : CATALOGUE.values()) {
			if (!b.h5.isEmpty() && (url.equals(b.h5) || url.equals(StartApi.base() + b.h5))) return bizStatus(c, b);
		}
		if (user(c) == null) return StandInServer.answer("000002", "登录已过期，请重新登录", "登录已过期，请重新登录");
		// a link outside the catalogue opens as a web page
		return six(new JSONObject().put("biz_open_flag", "1").put("biz_h5_url", url).put("needStuempno", "0"));
	}

	static Object banners(StandInServer.Call c) throws Exception {
		JSONArray ads = new JSONArray();
		int i = 0;
		for (Biz b : CATALOGUE.values()) {
			if (b.open && b.area.equals("home") && i < 3) {
				String img = StartApi.base() + "/static/home/banner.png?b=" + b.id;
				ads.put(new JSONObject().put("id", b.id).put("ad_img_url_m", img).put("ad_img_url_l", img).put("ad_img_url_s", img)
						.put("ad_redirect_url", b.h5.startsWith("/") ? StartApi.base() + b.h5 : b.h5));
				i++;
			}
		}
		return six(new JSONObject().put("ad_infos", ads));
	}

	static Object floatingAd(StandInServer.Call c) throws Exception {
		Biz b = CATALOGUE.get("11");
		return six(new JSONObject().put("advId", "ad-" + b.id).put("backgroundUrl", StartApi.base() + "/static/home/float_ad.png")
				.put("jumpToUrl", StartApi.base() + b.h5));
	}

	static Object electricity(StandInServer.Call c) throws Exception {
		StartApi.User u = user(c);
		if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
		Object room = u.extra.get("home.room");
		JSONObject data = new JSONObject().put("existRoom", room == null ? "0" : "1");
		if (room != null) data.put("amount", u.extra.getOrDefault("home.electricity", "0.00"));
		return six(data);
	}

	static Object goodsInfo(StandInServer.Call c) throws Exception {
		StartApi.User u = user(c);
		if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
		if (!c.param("student_no").equals(String.valueOf(u.profile.get("stuempno")))
				|| !c.param("school_id").equals(String.valueOf(u.profile.get("school_id")))) {
			return StandInServer.fail("100003", "学号与学校不符");
		}
		return six(new JSONObject().put("balance", String.valueOf(u.profile.getOrDefault("ykt_balance", "0.00"))));
	}

	static Object campusNews(StandInServer.Call c) throws Exception {
		StartApi.User u = StartApi.findById(c.param("userid"));
		if (u == null || u != user(c)) return StartApi.unlogin();
		String since = c.param("begin_time");
		JSONArray out = new JSONArray();
		for (JSONObject n : new ArrayList<>(list(u, "home.news"))) {
			if (since.isEmpty() || n.getString("create_time").compareTo(since) > 0) out.put(n);
		}
		return StandInServer.ok(new JSONObject().put("service", out));
	}

	static Object serviceMessages(StandInServer.Call c) throws Exception {
		StartApi.User u = StartApi.findById(c.param("user_id"));
		if (u == null || u != user(c)) return StartApi.unlogin();
		String since = c.param("begin_time");
		List<JSONObject> newer = new ArrayList<>();
		for (JSONObject m : new ArrayList<>(list(u, "home.service"))) {
			if (since.isEmpty() || m.getString("push_message_time").compareTo(since) > 0) newer.add(0, m);
		}
		JSONObject data = new JSONObject().put("count", newer.size()).put("message", new JSONArray(newer).toString());
		return StandInServer.ok(data.toString());
	}

	static Object events(StandInServer.Call c) throws Exception {
		StartApi.User u = user(c);
		if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
		List<JSONObject> events = new ArrayList<>(list(u, "home.events"));
		JSONObject answer = six(new JSONArray(events.subList(0, Math.min(1, events.size()))));
		answer.put("count", u.extra.getOrDefault("home.unread", 0));
		return answer;
	}

	static Object historyEvents(StandInServer.Call c) throws Exception {
		StartApi.User u = user(c);
		if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
		int page = c.param("page").isEmpty() ? 0 : Integer.parseInt(c.param("page"));
		List<JSONObject> events = new ArrayList<>(list(u, "home.events"));
		int from = Math.min(page * 10, events.size());
		u.extra.put("home.unread", 0);
		return six(new JSONArray(events.subList(from, Math.min(from + 10, events.size()))));
	}

	static Object checkUpdate(StandInServer.Call c) throws Exception {
		if (compareVersions(latestVersion, c.param("appVersion")) <= 0) return six(new JSONObject());
		JSONObject data = new JSONObject();
		data.put("version", latestVersion);
		data.put("is_forced", latestForced ? "1" : "0");
		data.put("update_log", latestLog);
		data.put("apk_url", StartApi.base() + "/static/update/boags.apk");
		data.put("file_name", "boags_" + latestVersion);
		StringBuilder md5 = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(APK)) md5.append(String.format("%02x", b));
		data.put("md5", md5.toString());
		return six(data);
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
			int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
			if (p != q) return Integer.compare(p, q);
		}
		return 0;
	}

	// ---- QR pay code ----

	/** A user's QR pay state. */
	public static final class Qr {
		public volatile boolean opened;
		public volatile String secret;
		public volatile String payWay = "balance";
		/** The order a merchant made by scanning the code, or null. */
		public volatile JSONObject order;
	}

	static final String[][] PAY_WAYS = { { "balance", "钱包余额" }, { "card", "银行卡" }, { "credit", "信用额度" } };

	interface QrRoute {
		Object handle(StartApi.User u, Qr q) throws Exception;
	}

	public static Qr qrOf(StartApi.User u) {
		return (Qr) u.extra.computeIfAbsent("home.qr", k -> new Qr());
	}

	static Object qr(StandInServer.Call c, QrRoute r) throws Exception {
		StartApi.User u = user(c);
		if (u == null) return StandInServer.fail("000002", "登录已过期，请重新登录");
		if (!c.param("user_id").equals(u.userid)) return StandInServer.fail("100004", "用户不符");
		return r.handle(u, qrOf(u));
	}

	static JSONArray payWays(Qr q) throws Exception {
		JSONArray ways = new JSONArray();
		// the chosen way comes first, as the code defaults to the first one
		for (String[] w : PAY_WAYS) if (w[0].equals(q.payWay)) ways.put(way(w));
		for (String[] w : PAY_WAYS) if (!w[0].equals(q.payWay)) ways.put(way(w));
		return ways;
	}

	static JSONObject way(String[] w) throws Exception {
		return new JSONObject().put("id", w[0]).put("name", w[1]).put("image_url", StartApi.base() + "/static/home/banner.png?w=" + w[0]);
	}

	/**
	 * A merchant scans the user's pay code for an amount: the code is "32" and 16 digits of
	 * userid + (salt tens, TOTP of the secret, salt units) * 73939133; a code of the current or the
	 * previous 90 s period is taken. Returns the order made, or null when the code is not the user's.
	 */
	public static JSONObject merchantScan(StartApi.User u, String code, String amount, String seller) throws Exception {
		Qr q = qrOf(u);
		if (q.secret == null || code == null || !code.startsWith("32") || code.length() < 18) return null;
		long value = Long.parseLong(code.substring(2));
		long period = System.currentTimeMillis() / 1000L / 90L;
		for (long p = period; p >= period - 1; p--) {
			String pass = totp(q.secret, p);
			for (int salt = 0; salt < 100; salt++) {
				long qr = Long.parseLong((salt / 10) + pass + (salt % 10));
				if (value - qr * 73939133L == Long.parseLong(u.userid)) {
					JSONObject order = new JSONObject();
					order.put("pay_status", "1");
					order.put("is_checkup", "0");
					order.put("pay_amount", amount);
					order.put("pay_summary", seller + "消费");
					order.put("qr_order_no", String.valueOf(System.currentTimeMillis()));
					order.put("seller_name", seller);
					order.put("pay_time", now());
					for (String[] w : PAY_WAYS) if (w[0].equals(q.payWay)) order.put("pay_way_desc", w[1]);
					q.order = order;
					addEvent(u, "付款成功", seller + "消费" + amount + "元", "", "");
					return order;
				}
			}
		}
		return null;
	}

	/** The 8-digit HMAC-SHA256 one-time password of a Base32 secret for a counter. */
	static String totp(String secret, long counter) throws Exception {
		javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
		mac.init(new javax.crypto.spec.SecretKeySpec(base32Decode(secret), "HmacSHA256"));
		byte[] d = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array());
		int o = d[d.length - 1] & 15;
		int v = (java.nio.ByteBuffer.wrap(d, o, 4).getInt() & Integer.MAX_VALUE) % 100000000;
		return String.format("%08d", v);
	}

	static byte[] base32Decode(String s) {
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		int buffer = 0, bits = 0;
		for (char ch : s.toUpperCase().toCharArray()) {
			buffer = (buffer << 5) | alphabet.indexOf(ch);
			bits += 5;
			if (bits >= 8) {
				out.write((buffer >> (bits - 8)) & 0xff);
				bits -= 8;
			}
		}
		return out.toByteArray();
	}

	static String base32(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
		StringBuilder sb = new StringBuilder();
		int buffer = 0, bits = 0;
		for (byte x : b) {
			buffer = (buffer << 8) | (x & 0xff);
			bits += 8;
			while (bits >= 5) {
				sb.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
				bits -= 5;
			}
		}
		return sb.toString();
	}
}
