/*
 * Sends a GetDravingBannerList request as an asynchronous POST through the engine from
 * AsycHttpFactory, passing the cookie to setHeader first; the reply arrives later in the supplied
 * handler, not as a return value.
 */
package com.ixnenor.boags.ui.driving.home.model;

import com.ixnenor.boags.http.AsycHttpEnum;
import com.ixnenor.boags.http.AsycHttpFactory;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.invokeitem.GetDravingBannerList;

/**
 * 请求得到驾校的bannder图片
 */
public class GetDravingBannerListModel {


    public void invoke(GetDravingBannerList bannerList, BaseJsonResponseHandler response, String cookie) {
        AsycHttpFactory.getInstance().getJavaHttpEngine().setHeader(cookie).invokeAsync(bannerList, AsycHttpEnum.POST, response);
    }

}
