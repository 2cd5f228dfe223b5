/*
 * Parses the verify-channel reply into a QueryUserVerifyChannelInfoResult, filling two channel
 * lists, passChannelInfos and unPassChannelInfos, and four scalar fields: certNo, mobileNo,
 * realName and requireNum. It then forwards the result or an error to an optional listener. Both
 * lists are parsed the same way: each element is read on its own and dropped if it fails.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.PassChannelInfo;
import com.dorrafen.superpayment.model.QueryUserVerifyChannelInfoResult;
import com.dorrafen.superpayment.model.unPassChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class QueryVerifyChannelCallback extends ResponseHandler<QueryUserVerifyChannelInfoResult> {
    final ResponseListener callback;

    QueryVerifyChannelCallback(ResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public final void deliverError(ApiError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public final void deliverResult(QueryUserVerifyChannelInfoResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public QueryUserVerifyChannelInfoResult parseResponse(ApiResponse nvp) {
        super.parseResponse(nvp);
        final QueryUserVerifyChannelInfoResult entity = new QueryUserVerifyChannelInfoResult();

        // The passChannelInfos array is read first and converted to a JSONArray for indexed
        // access.
        final ApiResponse passChannelInfosArray = nvp.getArray("passChannelInfos");
        JSONArray array = passChannelInfosArray.toJSONArray();
        int length = array.length();
        // With no pass entries, setPassChannelInfos is never called and that field keeps its
        // default.
        if (length > 0) {
            List<PassChannelInfo> list = new ArrayList<PassChannelInfo>();
            for (int i = 0; i < length; i++) {
                // A failing element is logged and skipped alone; with 4 entries and 1 malformed,
                // the list holds 3.
                try {
                    ApiResponse obj = ApiResponse.from(array.get(i));
                    PassChannelInfo passChannelInfo = new PassChannelInfo();
                    passChannelInfo.setBankName(obj.getString("bankName"));
                    passChannelInfo.setCardNo(obj.getString("cardNo"));
                    passChannelInfo.setChannelCode(obj.getString("channelCode"));
                    passChannelInfo.setChannelName(obj.getString("channelName"));
                    passChannelInfo.setIcon(obj.getString("icon"));
                    passChannelInfo.setTips(obj.getString("tips"));
                    list.add(passChannelInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            entity.setPassChannelInfos(list);
        }

        // The second array is read in the same way, separately from the first.
        final ApiResponse unPassChannelInfosArray = nvp.getArray("unPassChannelInfos");
        // array and length are reused from the first loop, so both must be reassigned here before
        // the second loop reads them.
        array = unPassChannelInfosArray.toJSONArray();
        length = array.length();
        // An empty unPass array leaves setUnPassChannelInfos uncalled, independent of whether the
        // pass list was set.
        if (length > 0) {
            List<unPassChannelInfo> list = new ArrayList<unPassChannelInfo>();
            for (int i = 0; i < length; i++) {
                try {
                    ApiResponse obj = ApiResponse.from(array.get(i));
                    unPassChannelInfo unPassChannelInfo = new unPassChannelInfo();

                    // The same six string fields are copied as for pass channels; only the target
                    // type differs.
                    unPassChannelInfo.setBankName(obj.getString("bankName"));
                    unPassChannelInfo.setCardNo(obj.getString("cardNo"));
                    unPassChannelInfo.setChannelCode(obj.getString("channelCode"));
                    unPassChannelInfo.setChannelName(obj.getString("channelName"));
                    unPassChannelInfo.setIcon(obj.getString("icon"));
                    unPassChannelInfo.setTips(obj.getString("tips"));
                    list.add(unPassChannelInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            entity.setUnPassChannelInfos(list);
        }

        // The scalar fields are set after both lists, and whether either list is empty does not
        // affect them.
        entity.setCertNo(nvp.getString("certNo"));

        entity.setMobileNo(nvp.getString("mobileNo"));

        entity.setRealName(nvp.getString("realName"));

        // requireNum is stored as a string, with no number parsing.
        entity.setRequireNum(nvp.getString("requireNum"));


        return entity;
    }
}
