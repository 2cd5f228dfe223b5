/*
 * Each call posts form parameters to Config.BASE_URL + CREDIT_PAY + a service name, so
 * query_open_record goes to BASE_URL/app/cafeteria_consume_server/v1/query_open_record. The raw
 * text answer goes to the caller's handler, which does its own parsing.
 */
package com.ixnenor.boags.http;

import android.content.Context;

import com.ixnenor.boags.utils.Config;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * Calls of the cafeteria credit-pay service (vein pay): open records, repay records, repayment and
 * whether a repayment is due.
 */
public class PlatformApiController {

	static final String CREDIT_PAY = "/app/cafeteria_consume_server/v1/";

	public static void submitQueryCreditPayRedcord(Context context, String userId, TextHttpResponseHandler handler) {
		post(context, "query_open_record", userParams(context, userId), handler);
	}

	public static void submitQueryRepayRecord(Context context, String userId, TextHttpResponseHandler handler) {
		post(context, "query_repay_record", userParams(context, userId), handler);
	}

	public static void submitCreditRepay(Context context, String userId, String repayAmount, TextHttpResponseHandler handler) {
		RequestParams params = userParams(context, userId);
		// The amount is sent as the caller's text, with no check.
		params.put("repay_amount", repayAmount);
		post(context, "repay", params, handler);
	}

	public static void submitIsRepayAble(Context context, String userId, TextHttpResponseHandler handler) {
		post(context, "is_repay_able", userParams(context, userId), handler);
	}

	/**
	 * Starts from the parameters Config.addOSInfo builds for the context and adds user_id, so
	 * every call carries both.
	 */
	private static RequestParams userParams(Context context, String userId) {
		RequestParams params = Config.addOSInfo(context);
		params.put("user_id", userId);
		return params;
	}

	private static void post(Context context, String service, RequestParams params, TextHttpResponseHandler handler) {
		Config.getHttpClientWithParams(context, true).post(Config.BASE_URL + CREDIT_PAY + service, params, handler);
	}
}
