/*
 * Issues a GetDrivingSchoolList request as an asynchronous POST through the AsycHttpFactory
 * engine, with the cookie passed to setHeader beforehand; the result comes back only through the
 * supplied handler.
 */
package com.ixnenor.boags.ui.driving.home.model;

import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.invokeitem.GetDrivingSchoolList;

/**
 * 请求驾校列表
 */
public class GetDrivngSchoolListModel {



    public void invoke(GetDrivingSchoolList getDrivingSchoolList, BaseJsonResponseHandler response, String cookie) {
        AsycHttpFactory.getInstance().getJavaHttpEngine().setHeader(cookie).invokeAsync(getDrivingSchoolList, AsycHttpEnum.POST, response);
    }

}
