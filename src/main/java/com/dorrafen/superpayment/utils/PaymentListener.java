package com.dorrafen.superpayment.utils;

/**
 * 支付结果监听
 */
public interface PaymentListener {
	
	/**
	 * 成功回调
	 */
	void onSuccess();
	
	/**
	 * 处理中回调
	 */
	void onPending();
	
	/**
	 * 异常回调
	 * @param msg 异常信息
	 */
	void onError(String msg);

    /**
     * 取消支付
     */
    void onCancel();

}
