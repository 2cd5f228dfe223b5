/*
 * Posts a GetDrivingClassList request asynchronously via the AsycHttpFactory engine after passing
 * the cookie to setHeader; the outcome is delivered to the given response handler, not returned.
 */
package com.ixnenor.boags.ui.driving.home.model;

import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.invokeitem.GetDrivingClassList;

public class GetDrivingClassListModel {

    public void invoke(GetDrivingClassList drivingClassList, BaseJsonResponseHandler response, String cookie) {
        AsycHttpFactory.getInstance().getJavaHttpEngine().setHeader(cookie).invokeAsync(drivingClassList, AsycHttpEnum.POST, response);
    }
}
