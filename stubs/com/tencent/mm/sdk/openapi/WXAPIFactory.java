/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which can't be had here. A payment service is
 * not rebuilt: WeChat is taken to be installed, and each payment it is sent comes back unpaid
 * (errCode -2, cancelled by the user) on the main thread, to the handler of the screen that sent
 * it. Only a test's own call to setNextPayResult changes the answer of the next payment.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    /** The API level WeChat reports: payment is supported from 0x22000001. */
    static final int SUPPORT_API = 0x22000001;
    private static int nextErrCode = -2;
    /** The payment requests sent, last one last. */
    public static final java.util.List<PayReq> SENT = new java.util.ArrayList<PayReq>();

    /** For a test: the errCode the next payment answers with (0 paid, -1 failed, -2 cancelled). */
    public static void setNextPayResult(int errCode) {
        nextErrCode = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(appId);
    }

    static final class Api implements IWXAPI {
        final String appId;
        IWXAPIEventHandler handler;

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public int getWXAppSupportAPI() {
            // Fixed here; the real SDK reads it from the installed WeChat.
            return SUPPORT_API;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            this.handler = handler;
            // The intent is not read; the real SDK parses it and calls the handler.
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq) || ((PayReq) req).prepayId == null) {
                return false;
            }
            final PayReq pay = (PayReq) req;
            SENT.add(pay);
            final PayResp resp = new PayResp();
            resp.errCode = nextErrCode;
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            nextErrCode = -2;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onResp(resp);
                    }
                }
            });
            return true;
        }
    }
}
