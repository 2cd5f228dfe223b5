/*
 * Stores withdrawal certification data and a queried balance as strings in one private
 * SharedPreferences file. The data covers the ID number, name, expiry date, two corrected images
 * and two server image paths. It overrides the base class's certification getters and path
 * setters, so callers of those methods read and write this file. Every getter returns null when
 * its key is absent.
 */
package com.ixnenor.boags.ui.withdraw;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ixnenor.boags.ui.certification.CerInBaseSPActivity;

/**
 * 保存提现类的sp数据
 * */
public class WdDepositSpDataActivity extends CerInBaseSPActivity{
	/**
	 * Name of the preferences file. It is public static, so other classes can open the same file.
	 */
	public static String SP_STORE_WITHDRAW_LIST = "spWdList";
	private String SP_STORE_CER_ID = "cerId";
	private String SP_STORE_CER_NAME = "cerName";
	private String SP_STORE_CER_DATE = "cerDate";
	private String SP_STORE_CORPIMAGE_LIST_VALUE1 = "spCorpListv1";
	private String SP_STORE_CORPIMAGE_LIST_VALUE2 = "spCorpListv2";

	private String SP_STORE_IAMGEPATH_FROM_SERVER1 = "imagePathFromServer1";
	private String SP_STORE_IAMGEPATH_FROM_SERVER2 = "imagePathFromServer2";

	// 保存查询余额
	private String SP_GET_BALANCE ="spGetBalance";
	
	/**
	 * Every getter and setter reopens this same file in private mode.
	 */
	private SharedPreferences getSp() {
		return getSharedPreferences(SP_STORE_WITHDRAW_LIST,
				Activity.MODE_PRIVATE);
	}

	/** 删除保存个人信息 */
	public void delWdCerDate() {
		// SharedPreferences treats putString with null as removing the key, so the five
		// certification getters then return null. The server image paths and the stored balance
		// are not cleared.
		setWdCerId(null);
		setWdCerName(null);
		setWdCerDate(null);
		setWdCorpImag1(null);
		setWdCorpImag2(null);
	}

	public void setSpGetBalance(String balance){
		SharedPreferences.Editor saveValue = getSp().edit();
		saveValue.putString(SP_GET_BALANCE, balance);
		// apply updates the in-memory values at once and writes to disk in the background, without
		// reporting failure.
		saveValue.apply();
	}
	
	public String getSpGetBalance(){
		return getSp().getString(SP_GET_BALANCE, null);
	}
	/** 设置身份证头像保存路径 */
	@Override
	public void setImageServerPath1(String imagePath1) {
		SharedPreferences.Editor sp = getSp().edit();
		sp.putString(SP_STORE_IAMGEPATH_FROM_SERVER1, imagePath1);
		sp.apply();
	}

	@Override
	public void setImageServerPath2(String imagePath2) {
		SharedPreferences.Editor sp = getSp().edit();
		sp.putString(SP_STORE_IAMGEPATH_FROM_SERVER2, imagePath2);
		sp.apply();
	}

	@Override
	public String getImageServerPath1() {
		return getSp().getString(SP_STORE_IAMGEPATH_FROM_SERVER1, null);
	}

	@Override
	public String getImageServerPath2() {
		return getSp().getString(SP_STORE_IAMGEPATH_FROM_SERVER2, null);
	}

	/** 设置身份证号 */
	public void setWdCerId(String idCardCode) {
		SharedPreferences.Editor sp = getSp().edit();
		sp.putString(SP_STORE_CER_ID, idCardCode);
		sp.apply();
	}

	@Override
	public String getCerId() {
		return getSp().getString(SP_STORE_CER_ID, null);
	}

	@Override
	public String getCerName() {
		return getSp().getString(SP_STORE_CER_NAME, null);
	}

	@Override
	public String getCerDate() {
		return getSp().getString(SP_STORE_CER_DATE, null);
	}

	/** 设置真名 */
	public void setWdCerName(String realName) {
		SharedPreferences.Editor sp = getSp().edit();
		sp.putString(SP_STORE_CER_NAME, realName);
		sp.apply();
	}

	/** 设置过期日期 */
	public void setWdCerDate(String alefDate) {
		SharedPreferences.Editor sp = getSp().edit();
		sp.putString(SP_STORE_CER_DATE, alefDate);
		sp.apply();
	}

	@Override
	public String getCorpImage1() {
		return getSp().getString(SP_STORE_CORPIMAGE_LIST_VALUE1, null);
	}

	@Override
	public String getCorpImage2() {
		return getSp().getString(SP_STORE_CORPIMAGE_LIST_VALUE2, null);
	}

	/** 设置修正图片 */
	public void setWdCorpImag1(String corpImgae1) {
		SharedPreferences.Editor sp = getSp().edit();
		sp.putString(SP_STORE_CORPIMAGE_LIST_VALUE1, corpImgae1);
		sp.apply();
	}

	public void setWdCorpImag2(String corpImgae2) {
		SharedPreferences.Editor sp = getSp().edit();
		sp.putString(SP_STORE_CORPIMAGE_LIST_VALUE2, corpImgae2);
		sp.apply();
	}

}
