/*
 * Handles the user-info query sent after a password-setting bind. An error opens the owner's error
 * dialog. On success the result is cached under "user_info", a success toast is shown, and a
 * background thread is started that later opens the real-name screen.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.ToastUtils;

class BindCardCallback implements ResponseListener<UserInfo> {
    final BindCardSetPasswordFragment owner;

    BindCardCallback(BindCardSetPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(ApiError apiError) {
        owner.showErrorDialog(apiError.getMessage());
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        //将个人信息存入缓存
        SessionStore.getInstance().put("user_info", userInfo);
        ToastUtils.showShortToast(owner.context, owner.getString2(R.string.sp_toast_bandcardsuccess));
        //绑卡成功后开启线程，等两秒在跳转
        new Thread(new RedirectToRealNameTask(this)).start();
    }
}
