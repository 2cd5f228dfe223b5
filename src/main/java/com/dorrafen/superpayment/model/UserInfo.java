/*
 * Carries one user's cashier account profile as a serializable bean. Every field is a String,
 * reached only through its plain getter and setter, with no checks, conversion or defaults, so an
 * unset field reads as null. Amounts such as the balance, status codes, yes/no flags and times all
 * stay strings, so any parsing, comparison or formatting is left to whoever reads them. No method
 * touches another field, so setters can be called in any order.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 用户收银台用户信息
 */

public class UserInfo implements Serializable {
	//应答错误信息
	private String resultMessage; 
	//用户姓名
	private String realName, licenseValidTime;
	//用户注册的支付帐号 
	private String mobileNo; 
	//用户注册的证件号码 
	private String certNo; 
	//用户账户的可用余额
	private String balance; 
	//存管二类户可用额度
	private String balanceQuota;
	/**
	 * 用户的账户状态
	 */
	private String accountStatus; 
	/**
	 * 微信小额支付状态
	 */
	private String microPayStatus; 
	/**
	 * 微信小额支付限制额度
	 */
	private String microMaxAmount; 
	/**
	 * 用户是否设置过支付密码
	 */
	private String havePayPassword; 
	/**
	 * 服务器时间
	 */
	private String serverTime; 
	/**
	 * 提醒信息
	 */
	private String remind; 
	/**
	 * 开通支付帐号的时间
	 */
	private String openPayAccountTime; 
	/**
	 * 证件有效期更新状态
	 */
	private String updateValidityStatus; 
	/**
	 * 认证状态
	 */
	private String certifyStatus; 
	/**
	 * 认证失败原因
	 */
	private String failReason; 
	/**
	 * 账户等级
	 */
	private String accountLevel; 
	/**
	 * 用户ID
	 */
	private String userId; 
	public String getAccountLevel() {
		return accountLevel;
	}
	public String getAccountStatus() {
		return accountStatus;
	}
	/**
	 * Returns the balance exactly as set; being a string, it must be parsed before any arithmetic
	 * or comparison with balanceQuota or other amounts.
	 */
	public String getBalance() {
		return balance;
	}
	public String getBalanceQuota() {
		return balanceQuota;
	}
	public String getCertNo() {
		return certNo;
	}
	public String getCertifyStatus() {
		return certifyStatus;
	}
	public String getFailReason() {
		return failReason;
	}
	/**
	 * The password flag is a string rather than a boolean, so its meaning depends entirely on the
	 * values the setter was given.
	 */
	public String getHavePayPassword() {
		return havePayPassword;
	}
	/**
	 * licenseValidTime is declared in the same statement as realName, under the name comment, but
	 * it holds a separate value with its own accessors.
	 */
	public String getLicenseValidTime() {
		return licenseValidTime;
	}
	/**
	 * The small-payment limit is a string like the balance, so callers must parse it before
	 * comparing it with an amount.
	 */
	public String getMicroMaxAmount() {
		return microMaxAmount;
	}
	public String getMicroPayStatus() {
		return microPayStatus;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getOpenPayAccountTime() {
		return openPayAccountTime;
	}
	public String getRealName() {
		return realName;
	}
	
	public String getRemind() {
		return remind;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	/**
	 * Server time is returned as whatever string was set; no format or time zone is applied here.
	 */
	public String getServerTime() {
		return serverTime;
	}
	public String getUpdateValidityStatus() {
		return updateValidityStatus;
	}
	public String getUserId() {
		return userId;
	}
	public void setAccountLevel(String accountLevel) {
		this.accountLevel = accountLevel;
	}
	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setBalanceQuota(String balanceQuota) {
		this.balanceQuota = balanceQuota;
	}
	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}
	public void setCertifyStatus(String certifyStatus) {
		this.certifyStatus = certifyStatus;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	public void setHavePayPassword(String havePayPassword) {
		this.havePayPassword = havePayPassword;
	}
	public void setLicenseValidTime(String licenseValidTime) {
		this.licenseValidTime = licenseValidTime;
	}
	public void setMicroMaxAmount(String microMaxAmount) {
		this.microMaxAmount = microMaxAmount;
	}
	public void setMicroPayStatus(String microPayStatus) {
		this.microPayStatus = microPayStatus;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setOpenPayAccountTime(String openPayAccountTime) {
		this.openPayAccountTime = openPayAccountTime;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRemind(String remind) {
		this.remind = remind;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
	public void setUpdateValidityStatus(String updateValidityStatus) {
		this.updateValidityStatus = updateValidityStatus;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
