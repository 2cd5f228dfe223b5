package com.ixnenor.boags.ui.loan;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.json.JSONObject;

import android.content.Intent;

import com.ixnenor.boags.utils.Config;

import standin.AccountApi;
import standin.LoanApi;
import standin.StartApi;
import testsupport.Login;

/** Steps of the loans tests: the demo user logged in on the app, and the user's earlier calls made on the stand-in. */
public final class LoanSteps {
	/**
	 * Session cookie for the steps' own calls. When it is null, the next call starts a new
	 * session.
	 */
	static String cookie;
	/** A valid resident ID number (check digit included). */
	public static final String ID = "11010519491231002X";

	private LoanSteps() {
	}

	/** The mobile number of the user the test logged in. */
	public static String mobile;
	static int users;

	/** A new user logs in on the app (login screen and gesture lock); the steps' own calls go in a session of their own. Returns the intent of the home the login opens. */
	public static Intent logIn() throws Exception {
		// The suffix is four zero-padded digits made of the counter plus ten times the nanoTime
		// remainder. For example, user 1 with a remainder of 437 gives 13900004371. A sum above
		// 9999 prints five digits.
		mobile = String.format("1390000%04d", ++users + (int) (System.nanoTime() % 1000) * 10);
		AccountApi.enrol(StartApi.addUser(mobile, "abc123"), "1001", "2016001", "0.00"); // 张三 of the demo school
		Intent home = Login.as(mobile, "abc123");
		// The cookie is cleared so the login below opens the new user's session instead of reusing
		// the previous user's.
		cookie = null;
		call("/app/v4/login", "mobile", mobile, "password", "abc123");
		return home;
	}

	/** The user's wallet certification sent as its screens send it and looked up once reviewed; the steps' session is then that user's. */
	public static void certifyWallet(String mobile, String password, String realName, String certNo) throws Exception {
		cookie = null;
		call("/app/v4/login", "mobile", mobile, "password", password);
		// The one uploaded photo serves as both the front and the back of the ID.
		String photo = upload("/withdraw/app/v3/certify/upload_file", "cert_front_path").getJSONObject("data").getString("file_path");
		call("/withdraw/app/v3/certify/upload_info", "real_name", realName, "cert_no", certNo, "cert_front_path", photo, "cert_back_path", photo);
		call("/withdraw/app/v3/verify_cert_info");
	}

	/** The enrolment year of a first-year student now. */
	public static String firstYearEnrolment() {
		Calendar now = Calendar.getInstance();
		// A school year starts in September. From September on, the current year is returned;
		// before September, the year before.
		return String.valueOf(now.get(Calendar.YEAR) - (now.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? 0 : 1));
	}

	/** The user's credit line, applied for with an ID photo and confirmed, as the certification screens do. */
	public static void arrangeCreditLine() throws Exception {
		String path = upload("/loan/app/v4/certify/upload_file", "cert_front_path").getJSONObject("data").getString("file_path");
		call("/loan/app/v4/credit_amount/apply", "real_name", "张三", "cert_no", ID, "grade", "21", "enroll_year",
				firstYearEnrolment(), "cert_front_path", path, "mobile", "");
		// The contract is confirmed after the apply call. Without it, routing opens the contract
		// screen.
		call("/loan/app/v4/credit_amount/confirm_econtract", "agree", "yes");
	}

	/** A loan confirmed with its receipt, as the borrow screens make it; returns its order number. */
	public static String arrangeLoan(String amount, String type, String installments) throws Exception {
		arrangeCreditLine();
		call("/loan/app/v3/create_verifycode", "mobile", mobile);
		String order = call("/loan/app/v3/apply", "apply_amount", amount, "card_no", "6222020000000001", "repayment_type",
				type, "installments", installments, "pay_passwd", "", "verifycode", LoanApi.smsCodeSentTo(mobile))
				.getJSONObject("data").getString("order_no");
		call("/loan/app/v3/confirm_receipt", "order_no", order, "agree", "true");
		return order;
	}

	/** A multipart upload of a small file, as the upload task sends it. */
	public static JSONObject upload(String path, String fileName) throws Exception {
		// The boundary uses nanoTime so it does not clash with the form's content.
		String b = "----loans" + System.nanoTime();
		HttpURLConnection con = open(path);
		con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
		try (OutputStream os = con.getOutputStream()) {
			// The file_name field carries the form field the path is meant for. The file part
			// up_file always has the same small body.
			os.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file_name\"\r\n\r\n" + fileName + "\r\n--" + b
					+ "\r\nContent-Disposition: form-data; name=\"up_file\"; filename=\"p.jpg\"\r\n\r\nJPEGDATA\r\n--" + b + "--\r\n")
					.getBytes(StandardCharsets.UTF_8));
		}
		return answer(con);
	}

	static HttpURLConnection open(String path) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(Config.BASE_URL + path).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		// A Cookie header is sent only once a session exists.
		if (cookie != null) con.setRequestProperty("Cookie", cookie);
		return con;
	}

	static JSONObject answer(HttpURLConnection con) throws Exception {
		String set = con.getHeaderField("Set-Cookie");
		// Only the name=value pair before the first ';' is kept; the cookie's attributes are
		// dropped.
		if (set != null) cookie = set.split(";")[0];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A status of 400 or above makes getInputStream throw, which fails the step.
		try (InputStream in = con.getInputStream()) {
			in.transferTo(out);
		}
		return new JSONObject(out.toString("UTF-8"));
	}

	/** A form POST on the stand-in in the logged-in session. */
	public static JSONObject call(String path, String... kv) throws Exception {
		StringBuilder form = new StringBuilder();
		// kv holds name, value pairs. An odd count throws on the last name. Only the values are
		// URL-encoded.
		for (int i = 0; i < kv.length; i += 2) {
			if (form.length() > 0) form.append('&');
			form.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		HttpURLConnection con = open(path);
		try (OutputStream os = con.getOutputStream()) {
			os.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		return answer(con);
	}
}
