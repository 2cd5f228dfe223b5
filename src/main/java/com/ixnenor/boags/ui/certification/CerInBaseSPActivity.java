/*
 * Keeps a certificate id, name and date, two corp image values and two server image paths as
 * strings in one private SharedPreferences file. Every getter opens that file and returns null
 * when its key is unset. Every setter writes one key and commits it with apply. delCerCerDate
 * clears the first five values together by writing null to each.
 */
package com.ixnenor.boags.ui.certification;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnenor.boags.ui.grant.GrantDataActivity;

public class CerInBaseSPActivity extends GrantDataActivity{

	/**
	 * Names the preferences file that every accessor here opens; it is public and static, so other
	 * code can open the same file by this name.
	 */
	public static String SP_STORE_CER_LIST = "spWdList";
	private String SP_STORE_CER_ID = "cerId";
	private String SP_STORE_CER_NAME = "cerName";
	private String SP_STORE_CER_DATE = "cerDate";
	private String SP_STORE_CORPIMAGE_LIST_VALUE1 = "spCorpListv1";
	private String SP_STORE_CORPIMAGE_LIST_VALUE2 = "spCorpListv2";
	private String SP_STORE_IAMGEPATH_FROM_SERVER1 = "imagePathFromServer1";
	private String SP_STORE_IAMGEPATH_FROM_SERVER2 = "imagePathFromServer2";
	
	private SharedPreferences getCerSp() {
		return getSharedPreferences(SP_STORE_CER_LIST, Context.MODE_PRIVATE);
	}

	/**
	 * Writing null through putString removes the key, so afterwards the matching getters return
	 * null. The two server image paths are not cleared here and keep their last values.
	 */
	public void delCerCerDate() {
		setCerCerId(null);
		setCerCerName(null);
		setCerCerDate(null);
		setCerCorpImag1(null);
		setCerCorpImag2(null);
	}

	/**
	 * Each getter passes null as the default, so callers must treat null as "never stored or
	 * cleared".
	 */
	public String getCerDate() {
		SharedPreferences sp = getCerSp();
		return sp.getString(SP_STORE_CER_DATE, null);
	}

	public String getCerId() {
		SharedPreferences sp = getCerSp();
		return sp.getString(SP_STORE_CER_ID, null);
	}

	public String getCerName() {
		SharedPreferences sp = getCerSp();
		return sp.getString(SP_STORE_CER_NAME, null);
	}

	public String getCorpImage1() {
		SharedPreferences sp = getCerSp();
		return sp.getString(SP_STORE_CORPIMAGE_LIST_VALUE1, null);
	}

	public String getCorpImage2() {
		SharedPreferences sp = getCerSp();
		return sp.getString(SP_STORE_CORPIMAGE_LIST_VALUE2, null);
	}
	
    public String getImageServerPath1(){
    	SharedPreferences sp = getCerSp();
        return sp.getString(SP_STORE_IAMGEPATH_FROM_SERVER1, null);
    }
    
    public String getImageServerPath2(){
    	SharedPreferences sp = getCerSp();
        return sp.getString(SP_STORE_IAMGEPATH_FROM_SERVER2, null);
    }

	/**
	 * Each setter works the same way. apply updates the in-memory map at once and writes to disk
	 * in the background, so a getter called right after it already sees the new value.
	 */
	public void setCerCerDate(String data) {
		SharedPreferences sp = getCerSp();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SP_STORE_CER_DATE, data);
		editor.apply();
	}

	public void setCerCerId(String data) {
		SharedPreferences sp = getCerSp();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SP_STORE_CER_ID, data);
		editor.apply();
	}

	public void setCerCerName(String data) {
		SharedPreferences sp = getCerSp();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SP_STORE_CER_NAME, data);
		editor.apply();
	}

	public void setCerCorpImag1(String data) {
		SharedPreferences sp = getCerSp();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SP_STORE_CORPIMAGE_LIST_VALUE1, data);
		editor.apply();
	}

	public void setCerCorpImag2(String data) {
		SharedPreferences sp = getCerSp();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SP_STORE_CORPIMAGE_LIST_VALUE2, data);
		editor.apply();
	}
	
    public void setImageServerPath1(String data){
    	SharedPreferences sp = getCerSp();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SP_STORE_IAMGEPATH_FROM_SERVER1, data);
		editor.apply();
    }
    
    public void setImageServerPath2(String data){
    	SharedPreferences sp = getCerSp();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SP_STORE_IAMGEPATH_FROM_SERVER2, data);
		editor.apply();
    }
}
