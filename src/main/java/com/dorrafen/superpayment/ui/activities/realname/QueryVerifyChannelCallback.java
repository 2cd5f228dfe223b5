/*
 * Delivers the verification-channel query result to UnPassChannelFragment. It copies the result
 * into the fragment's fields, updates the fail text, notifies the three listeners in turn and then
 * fills the channel list. The fragment's context, textListener and totalListener must be set
 * before the response arrives, because only countListener is checked for null.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;
import android.text.TextUtils;

import com.dorrafen.b.SessionStore;
import com.dorrafen.http.ApiCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.QueryUserVerifyChannelInfoResult;
import com.dorrafen.superpayment.utils.ResourceHelper;
import com.dorrafen.superpayment.utils.ToastUtils;

class QueryVerifyChannelCallback extends ApiCallback<QueryUserVerifyChannelInfoResult> {

    final UnPassChannelFragment owner;
    QueryVerifyChannelCallback(UnPassChannelFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onFailure(ApiError apiError) {
        dismissLoading();
        ToastUtils.showShortToast(owner.context, apiError.getMessage());

    }

    @Override
    public void onSuccess(QueryUserVerifyChannelInfoResult queryUserVerifyChannelInfoResult) {
        // A detached fragment ignores the result entirely, and the loading indicator is not
        // dismissed in that case.
        if(owner.getActivity()==null)
            return;
        dismissLoading();
        owner.passChannels = queryUserVerifyChannelInfoResult.getPassChannelInfos();
        owner.realName = queryUserVerifyChannelInfoResult.getRealName();
        owner.certNo = queryUserVerifyChannelInfoResult.getCertNo();
        owner.mobileNo = queryUserVerifyChannelInfoResult.getMobileNo();
        owner.requireNum = queryUserVerifyChannelInfoResult.getRequireNum();
        if(!TextUtils.isEmpty(UnPassChannelFragment.failMessage)){
            owner.failText.setText(String.format(ResourceHelper.getString(owner.getActivity(),R.string.sp_realname_upfail_msg),UnPassChannelFragment.failMessage,owner.requireNum));
        }

        if(owner.countListener!=null){
            // A null pass-channel list is reported as a count of 0.
            if(owner.passChannels == null){
                owner.countListener.onCountChanged(0);
            }else{
                owner.countListener.onCountChanged(owner.passChannels.size());
            }
        }
        owner.textListener.onTextReady(owner.requireNum);
        // requireNum must be a decimal integer string, or parseInt throws; for example "3" gives
        // totalNum 3.
        UnPassChannelFragment.totalNum = Integer.parseInt(queryUserVerifyChannelInfoResult.getRequireNum());
        // When the child fragment was created after a fragment result, the stored TOTAL_NUM is
        // left unchanged.
        if(!UnPassChannelFragment.flagLocked){
            SessionStore.getInstance().put("TOTAL_NUM",UnPassChannelFragment.totalNum);
        }
        owner.totalListener.onTotalChanged(UnPassChannelFragment.totalNum);
        owner.showChannelList(queryUserVerifyChannelInfoResult.getUnPassChannelInfos());
    }
}
