/*
 * Stores the progress of a new application in one private SharedPreferences file named by
 * SP_XIHANEW_DATA. getXihaNewSP looks the file up on each call. Two boolean flags (applied, upload
 * error) default to false. The string fields (name, id number, grade, year, four image paths,
 * material description) default to the empty string. Every setter writes through its own editor
 * with apply(), and delXihaNewData clears the string fields but leaves both flags.
 */
package com.ixnenor.boags.ui.loan.newxiha.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnenor.boags.ui.WBaseActivity;

public class XihaNewDataActivity extends WBaseActivity
{
    /**
     * Public file name, so other code can open the same preferences with it.
     */
    public final String SP_XIHANEW_DATA = "xihanew_sp";

    /**
     * XihaNewApplyActivity sets this to true when the user confirms the apply dialog.
     */
    private final String SP_XIHANEW_DATA_APPLY = "xihanew_value_apply";

    /** 存储认证成功的姓名 */
    private final String SP_XIHANEW_CERDATA_NAME = "xianew_cer_name";
    /** 存储认证成功的身份证号码 */
    private final String SP_XIHANEW_CERDATA_ID = "xianew_cer_id";
    /**
     * Grade and year of the certification entry, stored as plain strings with an empty-string
     * default.
     */
    private final String SP_XIHANEW_CERDATA_GRAND = "xianew_cer_grand";
    private final String SP_XIHANEW_CERDATA_YEAR = "xianew_cer_year";
    /** 存储认证材料 */
    private final String SP_XIHANEW_TREADY_CONTENT = "xianew_tready_content";

    /** 存储上传的图片路径1 */
    private final String SP_XIHANEW_CER_IMAG1 = "xihanew_cerimage1";
    /** 存储上传的图片路径2 */
    private final String SP_XIHANEW_CER_IMAG2 = "xihanew_cerimage2";
    /** 存储上传的图片路径3 */
    private final String SP_XIHANEW_CER_IMAG3 = "xihanew_cerimage3";
    /** 存储上传的图片路径4 */
    private final String SP_XIHANEW_CER_IMAG4 = "xihanew_cerimage4";

    /** 存储上传错误时的标识位 */
    private final String SP_XIHANEW_UPLOAD_ERROR_FLAG = "xihanew_upload_error";

    /** 获取信合上传状态 */
    public boolean isXihaNewUploadError()
    {
        // Returns false when the flag was never written.
        return getXihaNewSP().getBoolean(SP_XIHANEW_UPLOAD_ERROR_FLAG, false);
    }

    /** 设置信合上传状态 */
    public void setXihaNewUploadErrorFlag(boolean flag)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putBoolean(SP_XIHANEW_UPLOAD_ERROR_FLAG, flag);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called next already sees the new value.
        editor.apply();
    }

    public boolean getXihaNewApply()
    {
        return getXihaNewSP().getBoolean(SP_XIHANEW_DATA_APPLY, false);
    }

    public void setXihaNewApply(boolean apply)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putBoolean(SP_XIHANEW_DATA_APPLY, apply);
        editor.apply();
    }

    /** 设置准备认证的信息 */
    public void setXihaNewCerName(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_CERDATA_NAME, value);
        editor.apply();
    }

    public String getXihaNewCerName()
    {
        // Returns the empty string both when never set and after delXihaNewData.
        return getXihaNewSP().getString(SP_XIHANEW_CERDATA_NAME, "");
    }

    public void setXihaNewCerId(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_CERDATA_ID, value);
        editor.apply();
    }

    public String getXihaNewcERId()
    {
        return getXihaNewSP().getString(SP_XIHANEW_CERDATA_ID, "");
    }

    public void setXihaNewCerGrand(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_CERDATA_GRAND, value);
        editor.apply();
    }

    public String getXihaNewCerGrand()
    {
        return getXihaNewSP().getString(SP_XIHANEW_CERDATA_GRAND, "");
    }

    public void setXihaNewCerYear(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_CERDATA_YEAR, value);
        editor.apply();
    }

    public String getXihaNewCerYear()
    {
        return getXihaNewSP().getString(SP_XIHANEW_CERDATA_YEAR, "");
    }

    public void setXihaNewCerImage1Path(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_CER_IMAG1, value);
        editor.apply();
    }

    public String getXihaNewCerImage1Pat()
    {
        return getXihaNewSP().getString(SP_XIHANEW_CER_IMAG1, "");
    }

    public void setXihaNewCerImage2Path(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_CER_IMAG2, value);
        editor.apply();
    }

    public String getXihaNewCerImage2Pat()
    {
        return getXihaNewSP().getString(SP_XIHANEW_CER_IMAG2, "");
    }

    public void setXihaNewCerImage3Path(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_CER_IMAG3, value);
        editor.apply();
    }

    public String getXihaNewCerImage3Pat()
    {
        return getXihaNewSP().getString(SP_XIHANEW_CER_IMAG3, "");
    }

    public void setXihaNewCerImage4Path(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_CER_IMAG4, value);
        editor.apply();
    }

    public String getXihaNewCerImage4Pat()
    {
        return getXihaNewSP().getString(SP_XIHANEW_CER_IMAG4, "");
    }

    /** 设置认证材料的信息描述 */
    public void setXihaNewTreadyContent(String value)
    {
        SharedPreferences.Editor editor = getXihaNewSP().edit();
        editor.putString(SP_XIHANEW_TREADY_CONTENT, value);
        editor.apply();
    }

    public String getXihaNewTreadyContent()
    {
        return getXihaNewSP().getString(SP_XIHANEW_TREADY_CONTENT, "");
    }

    /** 清除信合申请数据保存的历史记录 */
    public void delXihaNewData()
    {
        // Passing null to putString removes the key, so afterwards each getter returns its
        // empty-string default; the apply and upload-error flags are not touched.
        setXihaNewCerName(null);
        setXihaNewCerId(null);
        setXihaNewCerGrand(null);
        setXihaNewCerYear(null);
        setXihaNewCerImage1Path(null);

        setXihaNewCerImage2Path(null);
        setXihaNewCerImage3Path(null);
        setXihaNewCerImage4Path(null);
        setXihaNewTreadyContent(null);
    }

    public SharedPreferences getXihaNewSP()
    {
        // MODE_PRIVATE limits the file to this app; the system caches the instance, so repeated
        // calls share one object.
        return getSharedPreferences(SP_XIHANEW_DATA, Context.MODE_PRIVATE);
    }
}
