/*
 * Sends student_no and school_id to the ykt_biz query_goods_info path, both taken straight from
 * the constructor arguments.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class QueryGoodsInfo extends HttpInvokeItem {

	public QueryGoodsInfo(String student_no,String school_id) {
        setRelativeUrl("/ykt_biz/external/v1/query_goods_info");
		RequestParams params = new RequestParams();
		params.put("student_no", student_no);
		params.put("school_id", school_id);
		setRequestParams(params);
	}

}
