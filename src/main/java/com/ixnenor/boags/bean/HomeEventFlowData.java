/*
 * Holds one entry of the home-page event flow as ten plain text fields, each with a getter and a
 * setter. There is no constructor beyond the default and no checking or conversion, so every value
 * stays null until its setter is called, and each getter hands back exactly what was stored.
 * Implementing Serializable lets the whole entry be passed on as one object.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

/**
 * 首页事件流数据
 */
public class HomeEventFlowData implements Serializable {

    private String mEventId;//事件ID
    private String mEventName;//事件类型
    private String mEventStatu;//事件状态
    private String mBizId;//业务ID
    private String mBizName;//业务名称
    private String mBizIconUrl;//业务图标URL
    private String mDescribe;//描述
    private String mAppType;//应用类型
    private String mGotoUrl;//跳转地址
    /**
     * Kept as raw text; nothing here parses or orders it as a time, so any comparison of push
     * times is left to the caller.
     */
    private String mPushTime;//事件推送时间

    /**
     * Unlike HomePageFindActivityData, these getters do not replace null with an empty string.
     */
    public String getmAppType() {
        return mAppType;
    }

    public String getmBizIconUrl() {
        return mBizIconUrl;
    }

    public String getmBizId() {
        return mBizId;
    }

    public String getmBizName() {
        return mBizName;
    }

    public String getmDescribe() {
        return mDescribe;
    }

    public String getmEventId() {
        return mEventId;
    }

    public String getmEventName() {
        return mEventName;
    }

    public String getmEventStatu() {
        return mEventStatu;
    }

    public String getmGotoUrl() {
        return mGotoUrl;
    }

    public String getmPushTime() {
        return mPushTime;
    }

    public void setmAppType(String mAppType) {
        this.mAppType = mAppType;
    }

    public void setmBizIconUrl(String mBizIconUrl) {
        this.mBizIconUrl = mBizIconUrl;
    }

    public void setmBizId(String mBizId) {
        this.mBizId = mBizId;
    }

    public void setmBizName(String mBizName) {
        this.mBizName = mBizName;
    }

    public void setmDescribe(String mDescribe) {
        this.mDescribe = mDescribe;
    }

    public void setmEventId(String mEventId) {
        this.mEventId = mEventId;
    }

    public void setmEventName(String mEventName) {
        this.mEventName = mEventName;
    }

    public void setmEventStatu(String mEventStatu) {
        this.mEventStatu = mEventStatu;
    }

    public void setmGotoUrl(String mGotoUrl) {
        this.mGotoUrl = mGotoUrl;
    }

    public void setmPushTime(String mPushTime) {
        this.mPushTime = mPushTime;
    }
}
