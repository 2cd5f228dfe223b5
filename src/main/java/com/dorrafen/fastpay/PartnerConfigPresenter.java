/*
 * Loads the partner configuration and then the deduct user info, in that order. start shows
 * loading and queries the config with PartnerConfigCallback2. On success that callback stores the
 * config and calls userInfoPresenter, whose outcome returns through UserTypeCallback and
 * UserTypeListener to this presenter's callback and listener.
 */
package com.dorrafen.fastpay;

import android.content.Context;

import com.dorrafen.loading2.LoadingCallback;
import com.dorrafen.loading2.ResultCallback;
import com.dorrafen.mpay.QueryPartnerConfigApi;

/**
 * 此类用于加载商家配置信息，不支持获取订单信息。
 * 商家配置信息见 QueryPartnerConfig 实体
 *
 * @see com.dorrafen.superpayment.model.QueryPartnerConfig
 */

public class PartnerConfigPresenter extends BasePresenter {

    public PartnerConfigPresenter(Context context, ResultCallback<Void> callback, LoadingCallback listener) {
        this.context = context;
        this.callback = callback;
        this.listener = listener;
        // Built once per presenter, so every call to start reuses the same user-info presenter and
        // wrappers.
        this.userInfoPresenter = new UserInfoPresenter(context, new UserTypeCallback(this), new UserTypeListener(this));
    }

    UserInfoPresenter userInfoPresenter;
    /**
     * 加载配置信息
     */
    public void start() {
        loadPartnerConfig();
    }
    private void loadPartnerConfig() {
        if (listener != null) {
            listener.showLoading();
        }
        QueryPartnerConfigApi.queryPartnerConfig(new PartnerConfigCallback2(PartnerConfigPresenter.this, context));
    }

    private Context context;
    LoadingCallback listener;
    ResultCallback<Void> callback;
}
