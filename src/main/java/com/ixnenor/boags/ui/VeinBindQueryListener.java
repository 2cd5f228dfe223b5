/*
 * Handles the reply to a vein binding query for VeinBindActivity. When the retcode is "000000",
 * the data string is parsed as JSON and its is_bound field picks the next screen. Any other
 * retcode shows retmsg as a toast. The shared progress indicator is hidden on failure, on finish
 * and in both success branches.
 */
package com.ixnenor.boags.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.ui.vein.VeinInfoActivity;
import com.ixnenor.boags.utils.Config;

class VeinBindQueryListener implements DisposeDataListener<NormalResultEntity> {

    final VeinBindActivity activity;

    VeinBindQueryListener(VeinBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(NormalResultEntity normalResultEntity) {
        Config.hideProgress();
    }

    @Override
    public void onFinish() {
        Config.hideProgress();
    }

    @Override
    public void onSuccess(NormalResultEntity normalResultEntity) {
        // Only this retcode leads to parsing. When data is empty, nothing happens beyond hiding
        // the progress indicator.
        if (normalResultEntity.getRetcode().equals("000000")) {
            Config.hideProgress();
            String data = normalResultEntity.getData();
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = JSON.parseObject(data);
                String isBind = jsonObject.getString("is_bound");
                // Example: is_bound "1" opens VeinInfoActivity with user_type_name and user_type,
                // each replaced by an empty string when missing, then finishes the current
                // activity. "0" starts VeinBindActivity for request code 19, and any other value
                // does nothing.
                if (!TextUtils.isEmpty(isBind) && isBind.equals("1")) {
                    Intent intent = new Intent(activity, VeinInfoActivity.class);
                    String userTypeName = jsonObject.getString("user_type_name");
                    userTypeName = TextUtils.isEmpty(userTypeName) ? "" : userTypeName;
                    intent.putExtra("user_type_name", userTypeName);
                    String userType = jsonObject.getString("user_type");
                    userType = TextUtils.isEmpty(userType) ? "" : userType;
                    intent.putExtra("user_type", userType);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (!TextUtils.isEmpty(isBind) && isBind.equals("0")) {
                    Intent intent = new Intent(activity, VeinBindActivity.class);
                    activity.startActivityForResult(intent, 19);
                }
            }
        } else {
            Toast.makeText(activity, normalResultEntity.getRetmsg(), Toast.LENGTH_SHORT).show();
            Config.hideProgress();
        }
    }
}
