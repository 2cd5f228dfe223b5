/*
 * Routes the home banner response to the fragment. On retcode "000000" it reads the ad_infos array
 * from the data object. An empty array shows the fragment's default banner image; otherwise that
 * image is hidden and the array text goes to parseJsonImage. onFinish hides the shared progress
 * indicator, and failures do nothing.
 */
package com.ixnenor.boags.ui.five.homepage;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.utils.Config;

class HomeBannerCallback implements DisposeDataListener<NormalResultEntity> {
    final FiveMainFragment fragment;

    @Override
    public void onFailure(NormalResultEntity data) {
    }

    @Override
    public void onFinish() {
        Config.hideProgress();
    }

    @Override
    public void onSuccess(NormalResultEntity data) {
        if (data.getRetcode().equals("000000")) {
            String aab = data.getData();
            JSONObject jsonObject = JSON.parseObject(aab);
            String ad_infos = jsonObject.getString("ad_infos");
            if (JSON.parseArray(ad_infos).size() == 0) {
                fragment.mDefaultBannerImageView.setVisibility(View.VISIBLE);
            } else {
                fragment.mDefaultBannerImageView.setVisibility(View.GONE);
                fragment.parseJsonImage(ad_infos);
            }
        }
    }

    HomeBannerCallback(FiveMainFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
