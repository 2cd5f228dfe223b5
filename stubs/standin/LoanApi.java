/*
 * Stand-in endpoints of the loans and campus-services part (the app's server can't be had):
 * credit-line certification and uploads, borrowing and repaying, grants, vein pay, driving school
 * and internships. State is kept in memory for each user (by the caller's session); every answer
 * is computed from the request and that state.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoanApi {
	/** Monthly interest of an instalment loan and daily interest of a loan repaid at will. */
	static final double MONTH_RATE = 0.005, DAY_RATE = 0.0005;
	static final int[] PLAN_INSTALLMENTS = { 3, 6, 12 };
	static final Random RANDOM = new Random();
	/** Per user (StartApi.User), or per session for calls without login. */
	static final Map<Object, State> STATES = new ConcurrentHashMap<>();
	/** Business types whose service is stopped (a test's own call sets them). */
	public static final java.util.Set<String> STOPPED = ConcurrentHashMap.newKeySet();
	/** Last SMS code "sent" to each mobile number (what the user reads on the phone). */
	static final Map<String, String> SMS = new ConcurrentHashMap<>();

	/** One user's loans and services. */
	static final class State {
		// credit line
		String applyStatus = "NONE"; // NONE, AUDING, SUCCESS, FAIL
		long reviewAt;
		String realName = "", certNo = "", grade = "", enrollYear = "";
		boolean agreed;
		double credit, remain;
		final Map<String, String> files = new LinkedHashMap<>();
		final List<JSONObject> loans = new ArrayList<>();
		final List<JSONObject> repays = new ArrayList<>();
		// services
		boolean veinEnabled;
		final List<JSONObject> drivingRecords = new ArrayList<>();
		final Map<String, String> grantStatus = new LinkedHashMap<>();
		int traineeExp;
		final List<String> confirmedTasks = new ArrayList<>();
		/** Cafeteria meals paid by vein on credit, and their repayments. */
		final List<JSONObject> veinConsumes = new ArrayList<>(), veinRepays = new ArrayList<>();
		/** Orders of the pay part's order centre not paid yet: order number to the loan repaid. */
		final Map<String, String> repayOrders = new ConcurrentHashMap<>();
	}

	/** Businesses of the orders this part makes in the pay part's order centre. */
	static final int BIZ_LOAN_REPAY = 6, BIZ_DRIVING = 7, BIZ_VEIN_REPAY = 8;
	/** The cafeteria credit that vein pay may use. */
	static final double VEIN_CREDIT = 500;

	public static void register(StandInServer s) {
		// credit line, new flow
		s.route("/loan/app/v4/certify/upload_file", LoanApi::uploadFile);
		s.route("/loan/app/v4/credit_amount/apply", LoanApi::apply);
		s.route("/loan/app/v4/certify_status/query", LoanApi::certifyStatus);
		s.route("/loan/app/v4/credit_amount/query_econtract", LoanApi::queryEcontract);
		s.route("/loan/app/v4/credit_amount/confirm_econtract", LoanApi::confirmEcontract);
		s.route("/loan/app/v4/credit_amount/query", LoanApi::creditAmount);
		// credit line, old flow
		s.route("/loan/app/v4/certify/upload_info", LoanApi::uploadInfo);
		s.route("/loan/app/v4/certify/upload_video", c -> state(c).files.containsKey(c.param("video_path"))
				? StandInServer.ok(new JSONObject()) : StandInServer.fail("1001", "视频未上传"));
		// borrow
		s.route("/loan/app/v3/verify_pay_passwd", LoanApi::verifyPayPasswd);
		s.route("/loan/app/v3/simulate_repayment_plan", LoanApi::simulate);
		s.route("/loan/app/v3/create_verifycode", LoanApi::createVerifycode);
		s.route("/loan/app/v3/apply", LoanApi::borrow);
		s.route("/loan/app/v3/query", c -> StandInServer.ok(new JSONObject().put("loan_infos", new JSONArray(state(c).loans))));
		s.route("/loan/app/v3/query_receipt", LoanApi::queryReceipt);
		s.route("/loan/app/v3/confirm_receipt", LoanApi::confirmReceipt);
		// repay
		s.route("/loan/app/v3/repay/query", LoanApi::repayQuery);
		s.route("/loan/app/v3/repay", LoanApi::repay);
		s.route("/loan/app/v5/repay", LoanApi::repayOrder);
		// grants
		s.route("/grant/app/v1/state", LoanApi::grantState);
		s.route("/grant/app/v1/get_money", LoanApi::grantGetMoney);
		// vein pay
		s.route("/pay_way_supervise/external/v1/is_enabled_vein_pay",
				c -> six(new JSONObject().put("is_enabled_vein_pay", state(c).veinEnabled ? "1" : "0")));
		s.route("/pay_way_supervise/external/v1/enable_vein_pay", LoanApi::enableVein);
		s.route("/app/cafeteria_consume_server/v1/query_credit_amount", LoanApi::veinCredit);
		s.route("/app/cafeteria_consume_server/v1/is_repay_able", c -> credit(new JSONObject().put("is_repay", "1")
				.put("repay_amount", money(veinUsed(state(c))))));
		s.route("/app/cafeteria_consume_server/v1/repay", LoanApi::veinRepay);
		s.route("/app/cafeteria_consume_server/v1/query_open_record", c -> credit(new JSONArray(state(c).veinConsumes)));
		s.route("/app/cafeteria_consume_server/v1/query_repay_record", c -> credit(new JSONArray(state(c).veinRepays)));
		// driving school
		s.route("/external/driving_server/v1/get_banner_list", c -> six(new JSONObject().put("ad_infos", banners())));
		s.route("/external/driving_server/v1/get_driving_school_list",
				c -> six(new JSONObject().put("driving_school_list", schools())));
		s.route("/external/driving_server/v1/get_driving_class_list", LoanApi::classList);
		s.route("/external/driving_server/v1/get_train_field_list", LoanApi::trainFields);
		s.route("/external/driving_server/v1/get_driving_class_detail", LoanApi::classDetail);
		s.route("/external/driving_server/v1/apply", LoanApi::drivingApply);
		s.route("/external/driving_server/v1/get_driving_record",
				c -> six(new JSONObject().put("driving_records", new JSONArray(state(c).drivingRecords))));
		s.route("/external/driving_server/v1/continue_pay", LoanApi::continuePay);
		// service state of a business (grants, internships): "no" means not stopped
		s.route("/app/v4/check_service", c -> StandInServer.ok(new JSONObject().put("system_status", "no")
				.put("busi_status", STOPPED.contains(c.param("busi_type")) ? "yes" : "no").put("pay_status", "no")));
		// internships
		s.route("/trainee/app/v1/person_msg", LoanApi::traineePerson);
		s.route("/trainee/app/v1/task_list", LoanApi::traineeTasks);
		s.route("/trainee/app/v1/task_ensure", LoanApi::traineeEnsure);
	}

	/** The SMS code last sent to a mobile number, as the phone's owner reads it. */
	public static String smsCodeSentTo(String mobile) {
		return SMS.get(mobile);
	}

	/** The logged-in user's state (StartApi's user store); a call without login gets its session's. */
	static State state(StandInServer.Call c) {
		StartApi.User user = StartApi.loggedIn(c);
		State st = STATES.computeIfAbsent(user != null ? user : c.session, k -> new State());
		if (user != null && st.realName.isEmpty()) st.realName = String.valueOf(user.profile.getOrDefault("real_name", ""));
		settle(st);
		return st;
	}

	/** A full URL of this server for a path (pictures and pages the app loads). */
	static String url(String path) {
		return "http://127.0.0.1:" + System.getProperty("standin.port", StandInServer.DEFAULT_PORT) + path;
	}

	static JSONObject six(Object data) {
		return StandInServer.answer("000000", "success", data);
	}

	static String money(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	static String date(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
	}

	static String orderNo(String prefix) {
		return prefix + System.currentTimeMillis() + (100 + RANDOM.nextInt(900));
	}

	// ---- credit line ----

	/** Null for a valid 18-character resident ID number (check digit included). */
	static String idError(String id) {
		if (id.length() != 18) return "身份证号码应为18位";
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			char ch = id.charAt(i);
			if (ch < '0' || ch > '9') return "身份证号码格式错误";
			sum += (ch - '0') * w[i];
		}
		return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11) ? null : "身份证号码校验错误";
	}

	/** Credit granted for a grade code: its first digit is the degree (1 college ... 4 doctorate). */
	static double creditFor(String grade) {
		switch (grade.isEmpty() ? '0' : grade.charAt(0)) {
		case '1': return 3000;
		case '2': return 5000;
		case '3': return 8000;
		case '4': return 10000;
		default: return 0;
		}
	}

	static Object uploadFile(StandInServer.Call c) throws JSONException {
		byte[] file = c.files.get("up_file");
		if (file == null || file.length == 0) return StandInServer.fail("1001", "上传文件为空");
		String name = c.param("file_name").isEmpty() ? "file" : c.param("file_name");
		State st = state(c);
		String path = "/upload/" + Integer.toHexString(System.identityHashCode(st)) + "/" + name + "_" + st.files.size();
		st.files.put(path, name);
		return StandInServer.ok(new JSONObject().put("file_path", path).put("file_name", name));
	}

	static Object apply(StandInServer.Call c) {
		State st = state(c);
		String id = c.param("cert_no").trim();
		String err = c.param("real_name").trim().isEmpty() ? "请填写姓名" : idError(id);
		if (err == null && (creditFor(c.param("grade")) == 0 || c.param("grade").length() != 2)) err = "年级有误";
		if (err == null && !c.param("enroll_year").matches("(19|20)\\d\\d")) err = "入学年份有误";
		if (err == null && !st.files.containsKey(c.param("cert_front_path"))) err = "证件照片未上传";
		if (err == null && "SUCCESS".equals(st.applyStatus)) err = "已获得信用额度";
		if (err != null) return StandInServer.fail("1001", err);
		st.realName = c.param("real_name").trim();
		st.certNo = id;
		st.grade = c.param("grade");
		st.enrollYear = c.param("enroll_year");
		st.reviewAt = System.currentTimeMillis() + Long.getLong("standin.loan.reviewMillis", 1000L);
		if (gradeMatchesYear(st.grade, st.enrollYear, Calendar.getInstance())) {
			st.applyStatus = "AUDING";
			st.reviewAt = 0;
			review(st);
			return StandInServer.answer("0000", "审核通过，请阅读并确认额度确认函", null);
		}
		st.applyStatus = "AUDING";
		return StandInServer.fail("1012", "年级与入学年份不符，资料转人工审核");
	}

	/**
	 * Whether the school year of a grade code agrees with the enrolment year: the second digit is
	 * the year of study, which starts each September.
	 */
	static boolean gradeMatchesYear(String grade, String enrollYear, Calendar now) {
		int studyYear = now.get(Calendar.YEAR) - Integer.parseInt(enrollYear) + (now.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? 1 : 0);
		return grade.length() == 2 && grade.charAt(1) - '0' == studyYear;
	}

	static Object uploadInfo(StandInServer.Call c) {
		State st = state(c);
		String err = c.param("real_name").trim().isEmpty() ? "请填写姓名" : idError(c.param("cert_no").trim());
		for (String f : new String[] { "cert_front_path", "cert_back_path", "hold_cert_pic_path" }) {
			if (err == null && !st.files.containsKey(c.param(f))) err = "证件照片未上传";
		}
		if (err != null) return StandInServer.fail("1001", err);
		st.realName = c.param("real_name").trim();
		st.certNo = c.param("cert_no").trim();
		st.grade = "2" + c.param("grade");
		st.applyStatus = "AUDING";
		st.reviewAt = System.currentTimeMillis() + Long.getLong("standin.loan.reviewMillis", 1000L);
		return StandInServer.ok(new JSONObject());
	}

	/** The review of an application ends once its time has come: the credit depends on the grade. */
	static void review(State st) {
		if ("AUDING".equals(st.applyStatus) && System.currentTimeMillis() >= st.reviewAt) {
			st.credit = creditFor(st.grade);
			st.remain = st.credit;
			st.applyStatus = st.credit > 0 ? "SUCCESS" : "FAIL";
		}
	}

	static String econtract(State st) {
		return "<html><body><h3>信用额度确认函</h3><p>借款人：" + st.realName + "（身份证尾号"
				+ st.certNo.substring(Math.max(0, st.certNo.length() - 4)) + "）</p><p>授信额度：" + money(st.credit)
				+ "元</p></body></html>";
	}

	static Object certifyStatus(StandInServer.Call c) throws JSONException {
		State st = state(c);
		review(st);
		JSONObject apply = new JSONObject().put("applyed", "NONE".equals(st.applyStatus) ? "0" : "1")
				.put("status", st.applyStatus).put("agree", st.agreed ? "yes" : "no")
				.put("econtract", "SUCCESS".equals(st.applyStatus) ? econtract(st) : "");
		return StandInServer.ok(new JSONObject().put("credit_amount_apply", apply));
	}

	static Object queryEcontract(StandInServer.Call c) throws JSONException {
		State st = state(c);
		review(st);
		if (!"SUCCESS".equals(st.applyStatus)) return StandInServer.fail("1002", "额度审核中，请稍后");
		return StandInServer.ok(new JSONObject().put("econtract", econtract(st)));
	}

	static Object confirmEcontract(StandInServer.Call c) {
		State st = state(c);
		review(st);
		if (!"SUCCESS".equals(st.applyStatus)) return StandInServer.fail("1002", "额度审核中，请稍后");
		if (!"yes".equals(c.param("agree"))) return StandInServer.fail("1003", "未同意额度确认函");
		st.agreed = true;
		return StandInServer.ok(new JSONObject());
	}

	static int overdue(State st) {
		int n = 0;
		String today = date(new Date());
		for (JSONObject l : st.loans) {
			if ("SUCCESS".equals(l.optString("status")) && l.optDouble("remain_amount") > 0
					&& l.optString("repay_date").compareTo(today) < 0) n++;
		}
		return n;
	}

	static Object creditAmount(StandInServer.Call c) throws JSONException {
		State st = state(c);
		review(st);
		if (!"SUCCESS".equals(st.applyStatus) || !st.agreed) return StandInServer.fail("1002", "尚未开通信用额度");
		return StandInServer.ok(new JSONObject().put("credit_amount", money(st.credit)).put("remain_amount", money(st.remain))
				.put("overdued_loan_count", overdue(st)));
	}

	// ---- borrow ----

	/** The logged-in user's pay password, as the pay part's server keeps it. */
	static String payPassword(StandInServer.Call c) {
		StartApi.User u = StartApi.loggedIn(c);
		return u == null ? null : PayApi.payPassword(u);
	}

	static Object verifyPayPasswd(StandInServer.Call c) throws JSONException {
		String pwd = payPassword(c);
		return StandInServer.ok(new JSONObject().put("status", pwd != null && pwd.equals(c.param("pay_passwd")) ? 1 : 0));
	}

	/** An instalment plan: the amount with its interest spread evenly, due on the 10th of each month. */
	static JSONObject plan(double amount, int n) throws JSONException {
		return new JSONObject().put("installments", n).put("installment_amount", money(amount * (1 + MONTH_RATE * n) / n))
				.put("repay_date", 10);
	}

	static Object simulate(StandInServer.Call c) throws JSONException {
		double amount;
		try {
			amount = Double.parseDouble(c.param("apply_amount"));
		} catch (NumberFormatException e) {
			return StandInServer.fail("1001", "借款金额有误");
		}
		if (amount < 100) return StandInServer.fail("1001", "借款金额需大于等于100元");
		JSONObject data = new JSONObject();
		if ("INSTALLMENT".equals(c.param("repayment_type"))) {
			JSONArray plans = new JSONArray();
			for (int n : PLAN_INSTALLMENTS) plans.put(plan(amount, n));
			data.put("plans", plans);
		}
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DAY_OF_MONTH, 30);
		data.put("interest_rate", money(DAY_RATE * 100)).put("repay_date", date(due.getTime()));
		return StandInServer.ok(data);
	}

	static Object createVerifycode(StandInServer.Call c) {
		String mobile = c.param("mobile");
		if (!mobile.matches("1\\d{10}")) return StandInServer.fail("1001", "手机号码有误");
		SMS.put(mobile, String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
		c.session.put("loan_sms_mobile", mobile);
		return StandInServer.ok(new JSONObject());
	}

	/** A new loan: checked against the remaining credit, the pay password and the SMS code. */
	static Object borrow(StandInServer.Call c) throws JSONException {
		State st = state(c);
		review(st);
		double amount;
		try {
			amount = Double.parseDouble(c.param("apply_amount"));
		} catch (NumberFormatException e) {
			return StandInServer.fail("1001", "借款金额有误");
		}
		String mobile = String.valueOf(c.session.get("loan_sms_mobile"));
		if (!"SUCCESS".equals(st.applyStatus) || !st.agreed) return StandInServer.fail("1002", "尚未开通信用额度");
		if (amount < 100 || amount > st.remain) return StandInServer.fail("1001", "借款金额超出可用额度");
		if (overdue(st) > 0) return StandInServer.fail("1004", "您有逾期未还借款，还清后才能再次借款");
		if (!c.param("verifycode").equals(SMS.get(mobile))) return StandInServer.fail("1005", "短信验证码错误");
		String pwd = payPassword(c);
		if (!c.param("pay_passwd").isEmpty() && (pwd == null || !pwd.equals(c.param("pay_passwd"))))
			return StandInServer.fail("1006", "支付密码错误");
		SMS.remove(mobile);
		boolean inst = "INSTALLMENT".equals(c.param("repayment_type"));
		int n = inst ? Integer.parseInt(c.param("installments").isEmpty() ? "3" : c.param("installments")) : 1;
		double total = inst ? amount * (1 + MONTH_RATE * n) : amount;
		Calendar due = Calendar.getInstance();
		due.add(inst ? Calendar.MONTH : Calendar.DAY_OF_MONTH, inst ? 1 : 30);
		JSONObject loan = new JSONObject().put("order_no", orderNo("L")).put("amount", money(amount))
				.put("create_time", date(new Date())).put("repayment_type", inst ? "INSTALLMENT" : "SCHEDULED")
				.put("installments", n).put("installment_amount", money(total / n)).put("current_installment", 1)
				.put("current_installment_amount", money(total / n))
				.put("current_installment_repay_date", inst ? 10 : due.get(Calendar.DAY_OF_MONTH))
				.put("remain_installments", n).put("remain_amount", money(total)).put("repay_date", date(due.getTime()))
				.put("card_no", c.param("card_no")).put("status", "INIT").put("result_message", "待确认借据");
		loan.put("loan_receipt", "<html><body><h3>借据</h3><p>借款人：" + st.realName + "</p><p>借款金额："
				+ loan.getString("amount") + "元</p><p>应还总额：" + loan.getString("remain_amount") + "元</p><p>借款日期："
				+ loan.getString("create_time") + "</p></body></html>");
		st.loans.add(0, loan);
		st.remain -= amount;
		// The application is approved; the loan itself waits (INIT) until its receipt is confirmed.
		return StandInServer.ok(new JSONObject().put("order_no", loan.get("order_no")).put("status", "SUCCESS")
				.put("amount", money(amount)).put("loan_receipt", loan.get("loan_receipt")));
	}

	static JSONObject loan(State st, String orderNo) {
		for (JSONObject l : st.loans) if (l.optString("order_no").equals(orderNo)) return l;
		return null;
	}

	static Object queryReceipt(StandInServer.Call c) throws JSONException {
		State st = state(c);
		JSONObject l = loan(st, c.param("order_no"));
		if (l == null) return StandInServer.fail("1007", "借款不存在");
		String html = l.getString("loan_receipt");
		return StandInServer.ok(new JSONObject().put("loan_receipt", html).put("econtract", html));
	}

	static Object confirmReceipt(StandInServer.Call c) throws JSONException {
		State st = state(c);
		JSONObject l = loan(st, c.param("order_no"));
		if (l == null || !"INIT".equals(l.getString("status"))) return StandInServer.fail("1007", "借款不存在");
		if ("true".equals(c.param("agree"))) {
			l.put("status", "SUCCESS").put("result_message", "放款成功");
		} else {
			l.put("status", "FALSE").put("result_message", "已放弃借款");
			st.remain += l.getDouble("amount");
		}
		return StandInServer.ok(new JSONObject().put("status", l.getString("status")).put("amount", l.getString("amount")));
	}

	// ---- repay ----

	static Object repayQuery(StandInServer.Call c) {
		State st = state(c);
		JSONArray out = new JSONArray();
		for (JSONObject r : st.repays) {
			if (c.param("order_no").isEmpty() || c.param("order_no").equals(r.optString("order_no"))) out.put(r);
		}
		return StandInServer.ok(out);
	}

	/**
	 * What a repayment of a loan pays: one instalment (the current one, or the given amount when
	 * the loan is repaid at will), or everything left when rest is "all".
	 */
	static double repayAmount(JSONObject loan, String amount, boolean all) throws JSONException {
		double remain = loan.getDouble("remain_amount");
		if (all) return remain;
		if (!amount.isEmpty()) return Math.min(remain, Double.parseDouble(amount));
		return Math.min(remain, loan.getDouble("current_installment_amount"));
	}

	static JSONObject applyRepay(State st, JSONObject loan, double paid) throws JSONException {
		double left = Math.max(0, loan.getDouble("remain_amount") - paid);
		loan.put("remain_amount", money(left));
		int remainInst = loan.getInt("remain_installments");
		if ("INSTALLMENT".equals(loan.getString("repayment_type")) && remainInst > 1 && left > 0) {
			int paidInst = Math.max(1, (int) Math.round(paid / loan.getDouble("installment_amount")));
			remainInst = Math.max(1, remainInst - paidInst);
			loan.put("remain_installments", remainInst).put("current_installment", loan.getInt("installments") - remainInst + 1)
					.put("current_installment_amount", money(Math.min(left, loan.getDouble("installment_amount"))));
		} else if (left == 0) {
			loan.put("remain_installments", 0).put("current_installment_amount", money(0)).put("result_message", "已还清");
		} else {
			loan.put("current_installment_amount", money(left));
		}
		st.remain = Math.min(st.credit, st.remain + paid / (1 + ("INSTALLMENT".equals(loan.getString("repayment_type"))
				? MONTH_RATE * loan.getInt("installments") : 0)));
		JSONObject r = new JSONObject().put("order_no", loan.getString("order_no")).put("repay_amount", money(paid))
				.put("loan_amount", loan.getString("amount")).put("remain_amount", money(left))
				.put("create_time", date(new Date())).put("repay_date", date(new Date()))
				.put("repayment_type", loan.getString("repayment_type")).put("installments", loan.getInt("installments"))
				.put("installment_amount", loan.getString("installment_amount"))
				.put("current_installment_amount", loan.getString("current_installment_amount"))
				.put("current_installment_repay_date", loan.getInt("current_installment_repay_date"))
				.put("repay_rest_installments", loan.getInt("remain_installments")).put("status", left > 0 ? "UN_REPAYMENT" : "REPAYENTED");
		st.repays.add(0, r);
		return r;
	}

	/** Repays from the loan's card at once. */
	static Object repay(StandInServer.Call c) throws JSONException {
		State st = state(c);
		JSONObject loan = loan(st, c.param("order_no"));
		if (loan == null || !"SUCCESS".equals(loan.getString("status"))) return StandInServer.fail("1007", "借款不存在");
		if (loan.getDouble("remain_amount") <= 0) return StandInServer.fail("1008", "该笔借款已还清");
		double paid = repayAmount(loan, c.param("repay_ment"), "all".equals(c.param("rest")));
		applyRepay(st, loan, paid);
		return StandInServer.ok(new JSONObject().put("status", "SUCCESS").put("amount", money(paid)));
	}

	/** Makes a repayment order in the order centre for the pay centre; it is booked once paid. */
	static Object repayOrder(StandInServer.Call c) throws JSONException {
		State st = state(c);
		StartApi.User u = StartApi.loggedIn(c);
		if (u == null) return StartApi.unlogin();
		JSONObject loan = loan(st, c.param("order_no"));
		if (loan == null || !"SUCCESS".equals(loan.getString("status"))) return StandInServer.fail("1007", "借款不存在");
		if (loan.getDouble("remain_amount") <= 0) return StandInServer.fail("1008", "该笔借款已还清");
		double paid;
		try {
			paid = repayAmount(loan, c.param("repay_amount"), "all".equals(c.param("repay_rest_installments")));
		} catch (NumberFormatException e) {
			return StandInServer.fail("1001", "还款金额有误");
		}
		if (paid <= 0) return StandInServer.fail("1001", "还款金额有误");
		PayApi.Order o = PayApi.newOrder(u, BIZ_LOAN_REPAY, "信用借款还款", "校园信用借款", new java.math.BigDecimal(money(paid)));
		st.repayOrders.put(o.orderNo, loan.getString("order_no"));
		return six(new JSONObject().put("order_no", o.orderNo).put("biz_no", o.bizNo).put("goods_name", o.goodsName)
				.put("seller_name", o.sellerName).put("pay_amount", money(paid)));
	}

	/** Books what the pay centre has paid since: repayments and driving-school fees. */
	static void settle(State st) {
		try {
			for (Map.Entry<String, String> e : st.repayOrders.entrySet()) {
				PayApi.Order o = PayApi.order(e.getKey());
				if ("VEIN".equals(e.getValue())) {
					if (o != null && PayApi.SUCCESS.equals(o.status)) {
						st.repayOrders.remove(e.getKey());
						for (JSONObject m : st.veinConsumes) m.put("repaid", true);
						st.veinRepays.add(0, new JSONObject().put("repay_no", o.orderNo).put("repay_amount", money(o.amount.doubleValue()))
								.put("repay_time", o.payTime).put("repay_type", "ACTIVE").put("repay_status", "SUCCESS")
								.put("repay_status_desc", "还款成功").put("repay_way", o.payType).put("repay_way_desc", o.payTypeName)
								.put("repay_way_icon", "").put("goods_summary", o.goodsName).put("credit_merchant_name", o.sellerName)
								.put("refund_reason", ""));
					}
					continue;
				}
				JSONObject loan = loan(st, e.getValue());
				if (o == null || loan == null) {
					st.repayOrders.remove(e.getKey());
				} else if (PayApi.SUCCESS.equals(o.status)) {
					st.repayOrders.remove(e.getKey());
					applyRepay(st, loan, o.amount.doubleValue());
				}
			}
			for (JSONObject r : st.drivingRecords) {
				PayApi.Order o = PayApi.order(r.optString("order_no"));
				if (o == null || !PayApi.SUCCESS.equals(o.status) || r.optBoolean("order_booked")) continue;
				double total = Double.parseDouble(r.getString("total_fee"));
				double payed = Double.parseDouble(r.getString("payed_fee")) + o.amount.doubleValue();
				r.put("payed_fee", money(payed)).put("order_booked", true);
				if (payed >= total - 0.005) {
					r.put("status", "2").put("installment_serial", "").put("installment_fee", money(0));
				} else {
					// after the first payment the rest is due in two instalments (subjects two and three)
					int next = r.getString("installment_serial").isEmpty() ? 1 : Integer.parseInt(r.getString("installment_serial")) + 1;
					r.put("status", "1").put("installment_serial", String.valueOf(next))
							.put("installment_fee", money(next == 1 ? (total - payed) / 2 : total - payed));
				}
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- grants ----

	static final String[][] GRANTS = { { "G2026A", "国家励志奖学金", "8000.00", "3" }, { "G2026B", "国家助学金", "3000.00", "3" },
			{ "G2025C", "校级困难补助", "1000.00", "5" } };

	static JSONObject grant(State st, StartApi.User u, String[] g) throws JSONException {
		String status = st.grantStatus.getOrDefault(g[0], "1");
		return new JSONObject().put("school_id", u.profile.getOrDefault("school_id", "")).put("school_name", u.profile.getOrDefault("school_name", ""))
				.put("stu_no", u.profile.getOrDefault("stuempno", "")).put("stu_name", st.realName).put("stu_academy", "").put("stu_major", "")
				.put("stu_grade", "").put("stu_class", "").put("amount", g[2]).put("status", status).put("create_time", "2026-09-01")
				.put("prj_key", g[0]).put("prj_name", g[1]).put("prj_introduction", g[1] + "发放").put("category_id", "1")
				.put("category_name", "奖助学金").put("prj_start_time", "2026-09-01").put("prj_end_time", "2026-12-31")
				.put("prj_publicity_end_time", "2026-10-01").put("prj_status", g[3]);
	}

	static Object grantState(StandInServer.Call c) throws JSONException {
		State st = state(c);
		StartApi.User u = StartApi.loggedIn(c);
		if (u == null) return StartApi.unlogin();
		JSONArray list = new JSONArray();
		for (String[] g : GRANTS) {
			if (c.param("prj_key").isEmpty() || c.param("prj_key").equals(g[0])) list.put(grant(st, u, g));
		}
		return StandInServer.ok(new JSONObject().put("prj_infos", list));
	}

	static Object grantGetMoney(StandInServer.Call c) throws JSONException {
		State st = state(c);
		for (String[] g : GRANTS) {
			if (!g[0].equals(c.param("prj_key"))) continue;
			if (!"3".equals(g[3])) return StandInServer.fail("1009", "该项目已结束");
			if (!"1".equals(st.grantStatus.getOrDefault(g[0], "1"))) return StandInServer.fail("1010", "已领取");
			st.grantStatus.put(g[0], "3");
			return StandInServer.ok(new JSONObject().put("confirm_time", date(new Date())).put("prj_name", g[1])
					.put("confirm_type", "银行卡").put("amount", g[2]));
		}
		return StandInServer.fail("1007", "项目不存在");
	}

	// ---- vein pay ----

	static Object enableVein(StandInServer.Call c) {
		State st = state(c);
		if (!"1".equals(c.param("status")) && !"0".equals(c.param("status"))) return StandInServer.fail("100001", "参数错误");
		st.veinEnabled = "1".equals(c.param("status"));
		return six(new JSONObject());
	}

	/** An answer of the cafeteria credit service: both its codes and the data. */
	static JSONObject credit(Object data) throws JSONException {
		return six(data).put("resultcode", "000000").put("resultmsg", "success");
	}

	static double veinUsed(State st) {
		double used = 0;
		for (JSONObject m : st.veinConsumes) if (!m.optBoolean("repaid")) used += m.optDouble("consume_amount");
		return used;
	}

	static Object veinCredit(StandInServer.Call c) throws JSONException {
		State st = state(c);
		double used = veinUsed(st);
		return six(new JSONObject().put("credit_amount_limit", money(VEIN_CREDIT)).put("credit_amount_available", money(VEIN_CREDIT - used)).put("credit_amount_used", money(used)));
	}

	/** A meal paid by vein on credit at a cafeteria terminal (a device of the campus; a test's own call or the demo makes it). */
	public static void veinConsume(StartApi.User u, String amount, String merchant) throws JSONException {
		State st = STATES.computeIfAbsent(u, k -> new State());
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		st.veinConsumes.add(0, new JSONObject().put("consume_no", orderNo("V")).put("consume_amount", amount)
				.put("xifu_merchant_name", merchant).put("consume_addr", merchant).put("goods_summary", "餐费")
				.put("pay_type", "VEIN").put("pay_status_desc", "支付成功").put("consume_icon_url", "").put("consume_time", now)
				.put("pay_time", now).put("finish_time", now).put("create_time", now).put("refund_reason", "").put("repaid", false));
	}

	/** Makes an order in the order centre for the credit used; paying it repays the meals. */
	static Object veinRepay(StandInServer.Call c) throws JSONException {
		State st = state(c);
		StartApi.User u = StartApi.loggedIn(c);
		if (u == null) return StartApi.unlogin();
		double used = veinUsed(st);
		if (used <= 0) return six(null).put("resultcode", "100008").put("resultmsg", "无需还款");
		PayApi.Order o = PayApi.newOrder(u, BIZ_VEIN_REPAY, "食堂信用消费还款", "校园食堂", new java.math.BigDecimal(money(used)));
		st.repayOrders.put(o.orderNo, "VEIN");
		return credit(new JSONObject().put("order_no", o.orderNo).put("biz_no", o.bizNo));
	}

	// ---- driving school ----

	static final String[][] SCHOOLS = { { "DS01", "东城驾校", "3980.00", "1", "东城训练场", "1.2" },
			{ "DS02", "南湖驾校", "4280.00", "0", "南湖训练场", "3.5" } };
	static final String[][] CLASSES = { { "DS01", "C101", "C1普通班", "3980.00", "1", "980.00" },
			{ "DS01", "C102", "C1VIP班", "5980.00", "1", "1980.00" }, { "DS02", "C201", "C2自动挡班", "4280.00", "0", "4280.00" } };
	static final String[][] FIELDS = { { "DS01", "东城训练场", "39.9289", "116.4160", "东城区训练路1号" },
			{ "DS01", "北苑训练场", "40.0300", "116.4300", "朝阳区北苑路8号" }, { "DS02", "南湖训练场", "39.8500", "116.3900", "丰台区南湖路2号" } };

	static JSONArray banners() throws JSONException {
		JSONArray a = new JSONArray();
		for (int i = 1; i <= 2; i++) {
			a.put(new JSONObject().put("id", String.valueOf(i)).put("img_url_l", url("/static/driving/banner" + i + ".png"))
					.put("img_url_m", url("/static/driving/banner" + i + ".png")).put("img_url_s", url("/static/driving/banner" + i + ".png"))
					.put("redirect_url", url("/static/xifu_files/schools/car/advantage.html")));
		}
		return a;
	}

	static JSONArray schools() throws JSONException {
		JSONArray a = new JSONArray();
		for (String[] s : SCHOOLS) {
			int applied = 0; // sign-ups of every user
			for (State st : STATES.values())
				for (JSONObject r : st.drivingRecords) if (s[1].equals(r.optString("driving_school_name"))) applied++;
			String first = null; // the lowest down payment of the school's classes
			for (String[] k : CLASSES)
				if (k[0].equals(s[0]) && (first == null || Double.parseDouble(k[5]) < Double.parseDouble(first))) first = k[5];
			a.put(new JSONObject().put("driving_school_key", s[0]).put("driving_school_name", s[1]).put("apply_amount", String.valueOf(applied))
					.put("default_total_amount", s[2]).put("market_amount", s[2]).put("first_amount", first).put("first_pay_fee", s[2])
					.put("support_installment", s[3]).put("nearest_train_name", s[4]).put("nearest_train_distance", s[5])
					.put("nearest_train_area_name", s[4]).put("driving_school_logo", url("/static/driving/" + s[0] + ".png"))
					.put("driving_school_introduction", s[1] + "：专业教练，就近练车。").put("driving_school_advantage", "随到随学"));
		}
		return a;
	}

	static String[] schoolOf(String key) {
		for (String[] s : SCHOOLS) if (s[0].equals(key)) return s;
		return null;
	}

	static String[] classOf(String key) {
		for (String[] k : CLASSES) if (k[1].equals(key)) return k;
		return null;
	}

	static Object classList(StandInServer.Call c) throws JSONException {
		String[] school = schoolOf(c.param("driving_key"));
		if (school == null) return StandInServer.answer("100007", "驾校不存在", null);
		JSONArray a = new JSONArray();
		for (String[] k : CLASSES) {
			if (!k[0].equals(school[0])) continue;
			a.put(new JSONObject().put("class_key", k[1]).put("class_name", k[2]).put("class_total_fee", k[3])
					.put("support_installment", k[4]).put("first_pay_fee", k[5]).put("first_amount", k[5])
					.put("class_desc", k[2] + "，含全部考试费用").put("driving_school_name", school[1]));
		}
		return six(new JSONObject().put("driving_class_list", a));
	}

	static Object trainFields(StandInServer.Call c) throws JSONException {
		String[] school = schoolOf(c.param("driving_key"));
		if (school == null) return StandInServer.answer("100007", "驾校不存在", null);
		JSONArray a = new JSONArray();
		for (String[] f : FIELDS) {
			if (!f[0].equals(school[0])) continue;
			a.put(new JSONObject().put("field_name", f[1]).put("field_latitude", f[2]).put("field_longitude", f[3])
					.put("field_position_name", f[4]).put("field_area_name", f[1]).put("field_distance", school[5])
					.put("operate_time_desc", "08:00-18:00")
					.put("pic_list", new JSONArray().put(new JSONObject().put("pic_url", url("/static/driving/field.png")))));
		}
		return six(new JSONObject().put("train_field_list", a));
	}

	static Object classDetail(StandInServer.Call c) throws JSONException {
		String[] k = classOf(c.param("class_key"));
		if (k == null) return StandInServer.answer("100007", "班型不存在", null);
		String[] school = schoolOf(k[0]);
		boolean inst = "1".equals(k[4]);
		return six(new JSONObject().put("class_name", k[2]).put("class_key", k[1]).put("driving_school_name", school[1])
				.put("class_total_fee", k[3]).put("first_pay_fee", k[5]).put("support_installment", k[4])
				.put("once_pay_desc", "一次性支付" + k[3] + "元")
				.put("installment_pay_desc", inst ? "首付" + k[5] + "元，余款分3期" : "不支持分期")
				.put("apply_notice", "<p>报名须知：年满18周岁，身体健康。</p>").put("fee_detail", "<p>学费" + k[3] + "元，含考试费。</p>")
				.put("class_content", "<p>" + k[2] + "：科目一至科目四全程培训。</p>"));
	}

	static JSONObject drivingOrder(StandInServer.Call c, String goods, double amount) throws JSONException {
		PayApi.Order o = PayApi.newOrder(StartApi.loggedIn(c), BIZ_DRIVING, goods, "驾校报名", new java.math.BigDecimal(money(amount)));
		return new JSONObject().put("order_no", o.orderNo).put("biz_no", o.bizNo).put("goods_name", goods)
				.put("pay_amount", money(amount)).put("seller_name", o.sellerName);
	}

	static Object drivingApply(StandInServer.Call c) throws JSONException {
		State st = state(c);
		if (StartApi.loggedIn(c) == null) return StartApi.unlogin();
		String[] k = classOf(c.param("class_key"));
		if (k == null) return StandInServer.answer("100007", "班型不存在", null);
		if (c.param("real_name").trim().isEmpty() || !c.param("mobile").matches("1\\d{10}") || idError(c.param("cert_no")) != null)
			return StandInServer.answer("100001", "报名信息有误", null);
		boolean inst = "1".equals(k[4]) && !"1".equals(c.param("payment_way"));
		double total = Double.parseDouble(k[3]), first = inst ? Double.parseDouble(k[5]) : total;
		JSONObject order = drivingOrder(c, k[2], first);
		st.drivingRecords.add(0, new JSONObject().put("apply_record_key", "AR" + order.getString("order_no"))
				.put("class_name", k[2]).put("driving_school_name", schoolOf(k[0])[1])
				.put("driving_school_logo", url("/static/driving/" + k[0] + ".png")).put("apply_name", c.param("real_name").trim())
				.put("apply_mobile", c.param("mobile")).put("apply_time", date(new Date())).put("total_fee", k[3])
				.put("payed_fee", money(0)).put("installment_serial", "").put("installment_amount", inst ? "3" : "1")
				.put("installment_fee", money(first)).put("status", "0").put("order_no", order.getString("order_no")));
		return six(order);
	}

	static Object continuePay(StandInServer.Call c) throws JSONException {
		State st = state(c);
		for (JSONObject r : st.drivingRecords) {
			if (!r.getString("apply_record_key").equals(c.param("record_key"))) continue;
			double left = Double.parseDouble(r.getString("total_fee")) - Double.parseDouble(r.getString("payed_fee"));
			if (left <= 0) return StandInServer.answer("100008", "已付清", null);
			if (!r.getString("installment_serial").equals(c.param("installment_serial")))
				return StandInServer.answer("100009", "该期学费不在缴费期", null);
			double fee;
			try {
				fee = Math.min(left, Double.parseDouble(c.param("installment_fee")));
			} catch (NumberFormatException e) {
				return StandInServer.answer("100001", "金额有误", null);
			}
			JSONObject order = drivingOrder(c, r.getString("class_name") + "第" + c.param("installment_serial") + "期", fee);
			r.put("order_no", order.getString("order_no")).put("order_booked", false);
			return six(order);
		}
		return StandInServer.answer("100007", "报名记录不存在", null);
	}

	// ---- internships ----

	static final int[] LEVEL_EXP = { 0, 100, 300, 600, 1000, 1500, 2100, 2800, 3600, 4500, 5500 };
	static final String[][] TASKS = { { "T01", "校园推广", "在宿舍楼发放宣传单", "60" }, { "T02", "问卷调查", "完成一份学生消费问卷", "30" },
			{ "T03", "活动助理", "协助组织周末活动", "120" } };

	static int level(int exp) {
		int l = 0;
		while (l + 1 < LEVEL_EXP.length && exp >= LEVEL_EXP[l + 1]) l++;
		return l;
	}

	static Object traineePerson(StandInServer.Call c) throws JSONException {
		State st = state(c);
		int l = level(st.traineeExp);
		int next = Math.min(l + 1, LEVEL_EXP.length - 1);
		StartApi.User user = StartApi.loggedIn(c);
		Object name = user == null ? null : user.mobile;
		return StandInServer.ok(new JSONObject().put("intern_info", new JSONObject()
				.put("student_name", st.realName.isEmpty() ? (name == null ? "" : name.toString()) : st.realName)
				.put("total_exp", String.valueOf(st.traineeExp)).put("month_exp", String.valueOf(st.traineeExp))
				.put("join_days", String.valueOf(1 + st.confirmedTasks.size())).put("current_level", String.valueOf(l))
				.put("next_level", String.valueOf(next)).put("next_level_exp", String.valueOf(LEVEL_EXP[next]))
				.put("current_exp", String.valueOf(st.traineeExp - LEVEL_EXP[l]))
				.put("up_level_need_exp", String.valueOf(Math.max(0, LEVEL_EXP[next] - st.traineeExp)))
				.put("icon_url", url("/static/trainee/icon.png"))));
	}

	static Object traineeTasks(StandInServer.Call c) throws JSONException {
		State st = state(c);
		JSONArray a = new JSONArray();
		for (String[] t : TASKS) {
			if (!st.confirmedTasks.contains(t[0])) {
				a.put(new JSONObject().put("task_key", t[0]).put("task_name", t[1]).put("description", t[2] + "（" + t[3] + "经验）"));
			}
		}
		return StandInServer.ok(new JSONObject().put("task_info", a));
	}

	static Object traineeEnsure(StandInServer.Call c) throws JSONException {
		State st = state(c);
		for (String[] t : TASKS) {
			if (!t[0].equals(c.param("task_key"))) continue;
			if (st.confirmedTasks.contains(t[0])) return StandInServer.fail("1011", "任务已领取");
			st.confirmedTasks.add(t[0]);
			st.traineeExp += Integer.parseInt(t[3]);
			return StandInServer.ok(new JSONObject().put("task_info",
					new JSONObject().put("task_key", t[0]).put("task_url", url("/static/trainee/task_" + t[0] + ".html"))));
		}
		return StandInServer.fail("1007", "任务不存在");
	}
}
