package com.dorrafen.aa;

/**
 * 指纹验证监听器
 */
interface AuthResultListener {
    /**
     * Other error callback
     *
     * @param error 错误原因
     */
    void onError(CharSequence error);

    /**
     * Fingerprint not matched
     */
    void onFailure();

    /**
     * Authentication success
     */
    void onSuccess();
}
