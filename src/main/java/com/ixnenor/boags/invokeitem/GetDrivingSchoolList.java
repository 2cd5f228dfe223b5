/*
 * Targets get_driving_school_list on the driving server. The constructor takes nothing and
 * attaches an empty parameter set.
 */
package com.ixnenor.boags.invokeitem;

import com.ixnenor.boags.http.HttpInvokeItem;
import com.loopj.android.http.RequestParams;

public class GetDrivingSchoolList extends HttpInvokeItem {
    public GetDrivingSchoolList(){
        setRelativeUrl("/external/driving_server/v1/get_driving_school_list");
        RequestParams params = new RequestParams();
        setRequestParams(params);
    }
}
