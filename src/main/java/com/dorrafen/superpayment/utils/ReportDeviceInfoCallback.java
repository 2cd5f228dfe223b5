/*
 * Receives the result of the device report sent by DeviceInfoUtil.reportDeviceInfo. On success it
 * caches the returned report id in DeviceInfoUtil and saves it under report_id in the
 * _device_info.sdb preferences, where addReportId reads it back. Failures are ignored.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.model.ReportDeviceInfo;

final class ReportDeviceInfoCallback implements ResponseListener<ReportDeviceInfo> {
    ReportDeviceInfoCallback(){}

    @Override
    public final void onFailure(ApiError apiError) {
    }

    @Override
    public final void onSuccess(ReportDeviceInfo reportDeviceInfo) {
        DeviceInfoUtil.reportId = reportDeviceInfo.getReportId();
        Context ctx = SuperPaymentPlugin.getAppContext();
        // Without a plugin context, the id is still cached in memory for the current process.
        if(ctx != null){
            SharedPreferences sharedPreferences = ctx.getSharedPreferences("_device_info.sdb",
                    Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("report_id", reportDeviceInfo.getReportId()).apply();
        }

    }

}
