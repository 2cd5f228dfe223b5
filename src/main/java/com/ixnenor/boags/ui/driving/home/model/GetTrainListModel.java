/*
 * Sends a GetTrainList request as an asynchronous POST via the AsycHttpFactory engine after
 * passing the cookie to setHeader; the reply reaches the given handler later.
 */
package com.ixnenor.boags.ui.driving.home.model;

import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.invokeitem.GetTrainList;

public class GetTrainListModel {


    public void invoke(GetTrainList trainList, BaseJsonResponseHandler response, String cookie) {
        AsycHttpFactory.getInstance().getJavaHttpEngine().setHeader(cookie).invokeAsync(trainList, AsycHttpEnum.POST, response);
    }

}
