/*
 * Runs one Android fingerprint scan at a time and turns the framework's callbacks into the three
 * AuthResultListener calls. authenticate() checks for sensor hardware and an enrolled fingerprint.
 * It then starts the system scan with a fresh CancellationSignal and itself as the callback.
 * cancel() stops that scan and marks it cancelled, so a later error callback is not passed on.
 */
package com.dorrafen.aa;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * 指纹验证
 */
@TargetApi(23)
public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    private FingerprintManager manager;
    private AuthResultListener listener;
    private CancellationSignal cancellationSignal;
    /**
     * Set by cancel() and cleared when a new scan starts; while it is true, onAuthenticationError
     * stays silent.
     */
    private boolean cancelled;

    FingerprintAuthenticator(FingerprintManager manager, AuthResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * 是否支持指纹接口
     *
     * @return 是否支持
     */
    private boolean isAvailable() {
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * 停止指纹操作
     */
    public void cancel() {
        // Does nothing when no scan was started or the scan was already cancelled, because the
        // signal is dropped after use.
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * 开始指纹验证
     *
     * @param crypto 加密管理
     */
    public void authenticate(FingerprintManager.CryptoObject crypto) {
        if (!isAvailable()) {
            listener.onError("请在 设置 > 指纹 中开启指纹功能");
        } else {
            cancellationSignal = new CancellationSignal();
            cancelled = false;
            // 调用指纹管理器
            manager.authenticate(crypto, cancellationSignal, 0, this, null);
        }
    }

    @Override // other error callback
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (!cancelled) {
            listener.onError(errString);
        }
    }

    @Override // fingerprint not matched
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        listener.onFailure();
    }

    @Override // authentication success
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        listener.onSuccess();
    }

}
