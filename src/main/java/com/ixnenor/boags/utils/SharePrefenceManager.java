/*
 * Wraps PrefUtils reads and writes for app settings: QR code secrets, ad ids, flags, cached home
 * page content and an avatar URL. The two QR values get per-user keys by putting the mobile number
 * from ProFileEntity in front of an SPConstant name, so each account keeps its own entries. The
 * other keys are fixed SPConstant names or keys passed in by the caller. Each getter passes a
 * default value and casts the result to the type its setter stores.
 */
package com.ixnenor.boags.utils;

import android.content.Context;

import com.ixnenor.boags.bean.ProFileEntity;

public class SharePrefenceManager {
	
	public static void setReadCodeSecrite(Context context,String secrite){
		// If the profile's mobile number changes, the key changes too, and a value saved earlier
		// is no longer found.
		PrefUtils.put(context, ProFileEntity.getInstance(context).getMobile()+SPConstant.READ_QR_CODE_ONCE, secrite);
	}
	
	public static String getReadCodeSecrite(Context context){
		// Only this getter passes the application context; the others pass the caller's context as
		// given.
		return (String)PrefUtils.get(context.getApplicationContext(), ProFileEntity.getInstance(context).getMobile()+SPConstant.READ_QR_CODE_ONCE, "");
	}
	
	public static void setCodeSecriteArray(Context context,String secrite){
		PrefUtils.put(context, ProFileEntity.getInstance(context).getMobile()+SPConstant.STORE_QR_CODE_SECRITE_ARRAY, secrite);
	}
	
	public static String getCodeSecriteArray(Context context){
		return (String)PrefUtils.get(context, ProFileEntity.getInstance(context).getMobile()+SPConstant.STORE_QR_CODE_SECRITE_ARRAY, "");
	}
	
	public static void clearData(Context context){
		// Passes the context straight to PrefUtils.clear with no key, unlike every other method
		// here.
		PrefUtils.clear(context);
	}
	
   public static void setMainAdId(Context context,String shareKey,String id){
	   PrefUtils.put(context, shareKey, id);
   }
   
   public static String getMainAdId(Context context,String shareKey){
	   return (String)PrefUtils.get(context, shareKey, "");
   }
   
   /**
    * The caller supplies the key, so several independent flags can be kept; the getter reads false
    * when the key is unset.
    */
   public static void setEventFlowDeleatFlag(Context context,String shareKey,Boolean isClearContent){
	   PrefUtils.put(context, shareKey, isClearContent);
   }
   
   public static Boolean  getEventFlowDeleatFlag(Context context,String shareKey){
	   return (Boolean)PrefUtils.get(context, shareKey, false);
   }
   
   public static void setMaskingFlag(Context context,boolean isShowMasking) {
		   PrefUtils.put(context, SPConstant.MAIN_MASKING_FLAG, isShowMasking);
	}
	
	public static Boolean getMaskingFlag(Context context){
		// The default is true, so masking counts as on until false has been stored.
		return (Boolean)PrefUtils.get(context, SPConstant.MAIN_MASKING_FLAG, true);
	}
	
	public static void setHomePageBizData(Context context,String content){
		PrefUtils.put(context, SPConstant.HOME_PAGE_Biz_Data, content);
	}
	
	public static String getHomePageBizData(Context context){
		return (String)PrefUtils.get(context, SPConstant.HOME_PAGE_Biz_Data,"");
	}
	
	 public static void setClearSQLitFlag(Context context,String flag){
		 PrefUtils.put(context, SPConstant.CLEAR_SQL_MSG, flag);
	 }
	 
	 public static String getClearSQLitFlag(Context context){
		 // A null default lets callers tell a flag that was never set from any stored string.
		 return (String)PrefUtils.get(context, SPConstant.CLEAR_SQL_MSG, null);
	 }
	 
	 public static void setLoginAvaterData(Context context,String content){
			PrefUtils.put(context, SPConstant.USER_AVATER_URL, content);
		}
		
		public static String getLoginAvaterData(Context context){
			return  (String)PrefUtils.get(context, SPConstant.USER_AVATER_URL,"");
		}

}
