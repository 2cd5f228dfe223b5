/*
 * Keeps grant-related strings in a private SharedPreferences file named "spGrant", with one key
 * per value. Each getter reads its key and returns null when the key is absent. Each setter opens
 * its own editor and calls apply(), so the new value is visible in memory at once and written to
 * disk in the background. delGrantCerData clears the five certificate and corp-image values, but
 * leaves the two server image paths as they are.
 */
package com.ixnenor.boags.ui.grant;

import android.content.SharedPreferences;

import com.ixnenor.boags.ui.loan.newxiha.activity.XihaNewDataActivity;

public class GrantDataActivity extends XihaNewDataActivity {

	/**
	 * Name of the preferences file. Every accessor below opens it in MODE_PRIVATE, so all of them
	 * share one store.
	 */
	private static String SP_STORE_GRANT = "spGrant";
	private String SP_STORE_CER_ID = "cerId";
	private String SP_STORE_CER_NAME = "cerName";
	private String SP_STORE_CER_DATE = "cerDate";
	private String SP_STORE_CORPIMAGE_LIST_VALUE1 = "spCorpListv1";
	private String SP_STORE_CORPIMAGE_LIST_VALUE2 = "spCorpListv2";
	private String SP_STORE_IAMGEPATH_FROM_SERVER1 = "imagePathFromServer1";
	private String SP_STORE_IAMGEPATH_FROM_SERVER2 = "imagePathFromServer2";

	/**
	 * Opens the store again on each call. Callers get the same shared file each time, not a cached
	 * editor.
	 */
	private SharedPreferences getGrantSp() {
		return getSharedPreferences(SP_STORE_GRANT, MODE_PRIVATE);
	}
	
	/**
	 * Runs five separate setter calls, each with its own apply(). Passing null to putString
	 * removes the key, so afterwards the matching getters return their null default. The server
	 * image path keys are not touched here.
	 */
	public void delGrantCerData(){
		setGrantCerId(null);
		setGrantCerName(null);
		setGrantCerDate(null);
		setGrantCorpImage1(null);
		setGrantCorpImage2(null);
	}

	protected String getGrantCerDate(){
		return getGrantSp().getString(SP_STORE_CER_DATE, null);
	}
	protected String getGrantCerId(){
		return getGrantSp().getString(SP_STORE_CER_ID, null);
	}
	protected String getGrantCerName(){
		return getGrantSp().getString(SP_STORE_CER_NAME, null);
	}
	protected String getGrantCorpImage1() {
		return getGrantSp().getString(SP_STORE_CORPIMAGE_LIST_VALUE1, null);
	}
	protected String getGrantCorpImage2() {
		return getGrantSp().getString(SP_STORE_CORPIMAGE_LIST_VALUE2, null);
	}
	protected String getGrantImageServerPath1() {
		return getGrantSp().getString(SP_STORE_IAMGEPATH_FROM_SERVER1, null);
	}
	protected String getGrantImageServerPath2() {
		return getGrantSp().getString(SP_STORE_IAMGEPATH_FROM_SERVER2, null);
	}

	/**
	 * All seven setters follow this pattern: edit, put and apply. A null value deletes the key
	 * instead of storing a string.
	 */
	protected void setGrantCerDate(String value){
		SharedPreferences.Editor editor = getGrantSp().edit();
		editor.putString(SP_STORE_CER_DATE,value);
		editor.apply();
	}
	protected void setGrantCerId(String value){
		SharedPreferences.Editor editor = getGrantSp().edit();
		editor.putString(SP_STORE_CER_ID,value);
		editor.apply();
	}
	protected void setGrantCerName(String value){
		SharedPreferences.Editor editor = getGrantSp().edit();
		editor.putString(SP_STORE_CER_NAME,value);
		editor.apply();
	}
	protected void setGrantCorpImage1(String value){
		SharedPreferences.Editor editor = getGrantSp().edit();
		editor.putString(SP_STORE_CORPIMAGE_LIST_VALUE1,value);
		editor.apply();
	}
	protected void setGrantCorpImage2(String value){
		SharedPreferences.Editor editor = getGrantSp().edit();
		editor.putString(SP_STORE_CORPIMAGE_LIST_VALUE2,value);
		editor.apply();
	}
	protected void setGrantImageServerPath1(String value){
		SharedPreferences.Editor editor = getGrantSp().edit();
		editor.putString(SP_STORE_IAMGEPATH_FROM_SERVER1,value);
		editor.apply();
	}
	protected void setGrantImageServerPath2(String value){
		SharedPreferences.Editor editor = getGrantSp().edit();
		editor.putString(SP_STORE_IAMGEPATH_FROM_SERVER2,value);
		editor.apply();
	}

}
