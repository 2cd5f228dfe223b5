/*
 * Base class for the phone-recharge fragments, giving them two services: building the intent that
 * opens PayCenterActivity from an order response, and keeping two cached phone numbers in a
 * private SharedPreferences file. Both depend on getActivity(), so they work only while the
 * fragment is attached to an activity.
 */
package com.ixnenor.boags.ui.phone_recharge.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixnenor.boags.bean.PayCenterInfoBaseEntity;
import com.ixnenor.boags.ui.PayCenterActivity;
import com.ixnenor.boags.ui.XifuBaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有的手机支付Fragment需要继承本类
 */
public class PhonePayBaseFragment extends XifuBaseFragment {
    public static final String SHAREDPERENCE_MAIN = "phoneCacheTellMain";
    public static final String SHAREDPERENCE_KEY_1 = "cachePhone1";
    public static final String SHAREDPERENCE_KEY_2 = "cachePhone2";
    private SharedPreferences mSharePerence;

    /**
     * Fetched from the host activity on every call, so it throws if the fragment is detached,
     * because getActivity() is then null.
     */
    private SharedPreferences getPhoneSharePerence(){
        return getActivity().getSharedPreferences(SHAREDPERENCE_MAIN, Context.MODE_PRIVATE);
    }

    /**
     * 本方法用于生成转到PayCenterActivity的Intent
     */
    public Intent getPayCenterIntent(JSONObject bizData) throws JSONException {
        // Every field is read from the nested "data" object. If bizData has no "data" entry,
        // getJSONObject throws JSONException before any intent is built.
        PayCenterInfoBaseEntity infoEntity = new PayCenterInfoBaseEntity();
        infoEntity.setGoods_name(getValueFromJson(bizData.getJSONObject("data"), "goods_name"));
        infoEntity.setOrder_no(getValueFromJson(bizData.getJSONObject("data"), "order_no"));
        infoEntity.setPay_amount(getValueFromJson(bizData.getJSONObject("data"), "pay_amount"));
        infoEntity.setSeller_name(getValueFromJson(bizData.getJSONObject("data"), "seller_name"));
        infoEntity.setBiz_no(getValueFromJson(bizData.getJSONObject("data"),"biz_no"));
        Intent intent = new Intent(getActivity(),PayCenterActivity.class);
        // The payment-type list travels as its own string extra, while the order fields travel
        // together as one Serializable under "baseEntity".
        intent.putExtra("pay_type_list",getValueFromJson(bizData.getJSONObject("data"), "pay_type_list"));
        Bundle saveInfo = new Bundle();
        saveInfo.putSerializable("baseEntity", infoEntity);
        intent.putExtras(saveInfo);
        return intent;
    }

    //以下内容用于缓存号码
    public String getSPPhone1(){
        // When nothing has been saved under this key, the call returns an empty string, not null.
        return getPhoneSharePerence().getString(SHAREDPERENCE_KEY_1, "");
    }

    public String getSPPhone2(){
        return getPhoneSharePerence().getString(SHAREDPERENCE_KEY_2, "");
    }

    public void setSPPhone1(String phone){
        SharedPreferences.Editor editor = getPhoneSharePerence().edit();
        editor.putString(SHAREDPERENCE_KEY_1, phone);
        // apply() updates the in-memory value at once and writes it to disk in the background.
        editor.apply();
    }

    public void setSPPhone2(String phone){
        SharedPreferences.Editor editor = getPhoneSharePerence().edit();
        editor.putString(SHAREDPERENCE_KEY_2, phone);
        editor.apply();
    }
}
