package com.dorrafen.aa;

/**
 * 操作进度监听器
 */
public interface ProgressListener {
    /**
     * 完成
     */
    void onSuccess();

    /**
     * 失败
     *
     * @param error 错误原因
     */
    void onError(CharSequence error);

    /**
     * 指纹错误 常规错误
     */
    void onFailure();
}
