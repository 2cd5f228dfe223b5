package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.log.Logger;

import java.lang.reflect.Method;

public class ActivityResultUtil {

    /**
     * 调用某个Activity实例的onActivityResult方法
     * @param target    调用的Activity实例
     * @param requestCode   请求码
     * @param resultCode    结果码
     * @param data   返回数据
     */
    public static void callOnActivityResult(Activity target , int requestCode, int resultCode, Intent data){
	    // Reflection reaches a protected onActivityResult from outside the activity.
	    try {
            // The method is looked up on Activity, where it is declared; invoke then dispatches
            // to any override in the runtime class.
            Method onResultMethod = Activity.class.
                    getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            if(null == onResultMethod){
                throw new IllegalStateException("method 'onActivity(int, int, Intent)' not found");
            }else{
            	onResultMethod.setAccessible(true);
            	onResultMethod.invoke(target, requestCode , resultCode , data);
            }
        }catch (Exception e){
            Logger.fatal("OnActivityResultUtil" , "callOnActivityResult: " + e.getMessage() , e);
        }
    }
}
