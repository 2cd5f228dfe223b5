/*
 * Carries two URLs for a home-page activity, and its getters never return null.
 */
package com.ixnenor.boags.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class HomePageFindActivityData implements Serializable {
    private String mGotoUrl;
    private String mImageUrL;

    /**
     * TextUtils.isEmpty is true for null and for "", so both come back as ""; any other text, even
     * spaces, is returned as is.
     */
    private String judge(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public String getmGotoUrl() {
        return judge(mGotoUrl);
    }

    public String getmImageUrL() {
        return judge(mImageUrL);
    }

    public void setmGotoUrl(String mGotoUrl) {
        this.mGotoUrl = mGotoUrl;
    }

    public void setmImageUrL(String mImageUrL) {
        this.mImageUrL = mImageUrL;
    }
}
