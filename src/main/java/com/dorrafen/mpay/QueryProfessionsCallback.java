/*
 * Parses the professions array of the reply into a list of Profession objects inside a
 * QueryProfessionsResult, then forwards it or an error to an optional listener. Entries that fail
 * to parse are logged and dropped, not reported.
 */
package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.Profession;
import com.dorrafen.superpayment.model.QueryProfessionsResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class QueryProfessionsCallback extends ResponseHandler<QueryProfessionsResult> {
    final ResponseListener callback;

    QueryProfessionsCallback(ResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public final void deliverError(ApiError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

    @Override
    public final void deliverResult(QueryProfessionsResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public QueryProfessionsResult parseResponse(ApiResponse nvp) {
        super.parseResponse(nvp);
        final QueryProfessionsResult entity = new QueryProfessionsResult();

        // The reply's professions field is read as an array and turned into a JSONArray so its
        // elements can be walked by index.
        final ApiResponse professionsArray = nvp.getArray("professions");
        JSONArray array = professionsArray.toJSONArray();
        int length = array.length();
        // For an empty array setProfessions is never called, so the result keeps whatever default
        // its field has.
        if (length > 0) {
            List<Profession> list = new ArrayList<Profession>();
            for (int i = 0; i < length; i++) {
                // Each element has its own try, so one bad entry is skipped alone; with 3 entries
                // and the second malformed, the list holds 2.
                try {
                    ApiResponse obj = ApiResponse.from(array.get(i));
                    Profession profession = new Profession();
                    profession.setProfessionCode(obj.getString("professionCode"));
                    profession.setProfessionName(obj.getString("professionName"));
                    profession.setSelected(obj.getString("selected"));
                    list.add(profession);
                } catch (Exception e) {
                    // The failure is only printed; the caller gets no sign that an entry was
                    // dropped.
                    e.printStackTrace();
                }
            }
            entity.setProfessions(list);
        }

        return entity;
    }
}
