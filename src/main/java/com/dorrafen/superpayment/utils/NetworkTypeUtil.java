/*
 * Classifies the active connection as "wifi", a mobile generation label, or "no", using Android's
 * connectivity and telephony services.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络类型工具类
 */
public class NetworkTypeUtil {

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context ctx){
    	// Kept when there is no active network, or when its type is neither Wi-Fi nor mobile.
    	String networkType = "no";
    	ConnectivityManager connectivityManager = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo nwi = connectivityManager.getActiveNetworkInfo();
    	if(nwi != null){
    	    int nwiType = nwi.getType();
    	    if(nwiType == ConnectivityManager.TYPE_WIFI){
                networkType = "wifi";
    	    }else if(nwiType == ConnectivityManager.TYPE_MOBILE){
    	        int subType = nwi.getSubtype();
    	        TelephonyManager telMgr = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
    	        // LTE counts as 4G only when not roaming. A roaming LTE link falls through to the
    	        // last branch and reads "2G".
    	        if(subType == TelephonyManager.NETWORK_TYPE_LTE && !telMgr.isNetworkRoaming()){
    	            networkType = "4G";
    	        }else if(subType == TelephonyManager.NETWORK_TYPE_UMTS 
    	                || subType == TelephonyManager.NETWORK_TYPE_HSDPA
    	                || (subType == TelephonyManager.NETWORK_TYPE_EVDO_A && !telMgr.isNetworkRoaming())){
    	            // UMTS and HSDPA count as 3G even when roaming, but EVDO_A counts only when
    	            // not roaming.
    	            networkType = "3G";
    	        }else if(subType == TelephonyManager.NETWORK_TYPE_GPRS 
    	                || subType == TelephonyManager.NETWORK_TYPE_EDGE
    	                || (subType == TelephonyManager.NETWORK_TYPE_CDMA && !telMgr.isNetworkRoaming())){
    	            networkType = "2G";
    	        }else{
    	            // Every other mobile subtype also ends as "2G", and so do the roaming cases
    	            // excluded above.
    	            networkType = "2G";
    	        }
    	    }
    	}
    	return networkType;
    }
}
