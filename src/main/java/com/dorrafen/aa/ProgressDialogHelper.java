/*
 * Process-wide entry point for fingerprint checks. getInstance() builds one shared
 * FingerprintAuthenticator from the first Context it is given, and setCallback() stores the
 * ProgressListener. authenticate() starts a scan whose results come back through this object and
 * are handed unchanged to that listener.
 */
package com.dorrafen.aa;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/**
 * 指纹验证入口
 */
@TargetApi(23)
public class ProgressDialogHelper implements AuthResultListener{

    private static ProgressDialogHelper instance;
    private static FingerprintAuthenticator authenticator;
    private ProgressListener callback;

    /**
     * 获取实例私有构造函数
     *
     * @param context 上下文
     */
    private ProgressDialogHelper(Context context) {
        authenticator = new FingerprintAuthenticator(context.getSystemService(FingerprintManager.class), this);
    }

    /**
     * 获取实例
     *
     * @param context 上下文
     * @return instance
     */
    public static ProgressDialogHelper getInstance(Context context) {
        // Later calls reuse the first instance and ignore their own context.
        if (instance == null) {
            instance = new ProgressDialogHelper(context);
        }
        return instance;
    }

    /**
     * 取消指纹操作
     */
    public static void cancel() {
        if (instance != null) {
            authenticator.cancel();
        }
    }

    /**
     * 设置回调监听
     *
     * @param callback 回调监听
     * @return instance
     */
    public ProgressDialogHelper setCallback(ProgressListener callback) {
        // Must be set before authenticate(), because the listener methods call it without a null
        // check.
        this.callback = callback;
        return instance;
    }

    @Override
    public void onError(CharSequence errorMsg) {
        callback.onError(errorMsg);
    }

    /**
     * 开启指纹验证
     *
     * @return instance
     */
    public ProgressDialogHelper authenticate() {
        try {
            authenticator.authenticate(new FingerprintManager.CryptoObject(FingerprintCrypto.create()));
        } catch (IllegalStateException e) {
            // An IllegalStateException from building the crypto object or starting the scan is
            // reported as an error instead of being thrown.
            onError(e.getMessage());
        }
        return instance;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }
}
