/*
 * Loads the signed-in user's portrait for the home fragment. On HTTP 200 with retcode "0000" it
 * loads user_portrait_url into the fragment's round avatar view and caches the URL in shared
 * preferences, and FiveMainFragment.onResume reloads it from there. An empty URL loads a fixed
 * fallback image instead, and retcode "2002" sends the user to log in again.
 */
package com.ixnenor.boags.ui.five.homepage;

import android.text.TextUtils;

import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.SharePrefenceManager;
import com.bumptech.glide.Glide;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class AvatarResponseHandler extends JsonHttpResponseHandler {
    final FiveMainFragment fragment;

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // Any other status, a missing retcode, or any other retcode leaves the avatar as it
            // is.
            if (statusCode == 200) {
                if (response.has("retcode")) {
                    String retcode = response.getString("retcode");
                    if (retcode.equals("0000")) {
                        JSONObject data = response.getJSONObject("data");
                        String headImgPath = data.getString("user_portrait_url");
                        if (!TextUtils.isEmpty(headImgPath)) {
                            Glide.with(fragment.getContext()).load(headImgPath)
                                    .into(fragment.mCirCleImageView);
                            SharePrefenceManager.setLoginAvaterData(fragment.getContext(), headImgPath);
                        } else {
                            Glide.with(fragment.getContext()).load(Integer.valueOf(2130837641))
                                    .into(fragment.mCirCleImageView);// 默认占位图
                        }
                    } else if (retcode.equals("2002")) {
                        Config.reLogin(fragment.getContext());
                    }
                }
            }
        } catch (Exception e) {
            // Missing data or user_portrait_url keys make the org.json getters throw, which lands
            // here. The progress indicator is then hidden so it does not stay on screen.
            e.printStackTrace();
            Config.hideProgress();
        }
    }

    AvatarResponseHandler(FiveMainFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
