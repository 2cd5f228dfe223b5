/*
 * Caches the current user's profile as JSON text in the "datas" shared preferences under the key
 * "currentuser_profile", and rebuilds a ProFileEntity from it with fastjson. setData writes the
 * raw string, getData returns it unparsed, and getInstance parses it, falling back to an empty
 * instance when nothing is stored. fastjson matches the stored JSON keys to these field and setter
 * names, so renaming one changes which key it reads. Each getInstance call parses afresh, so edits
 * to a returned object are lost unless it is serialized and passed to setData.
 */
package com.ixnenor.boags.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixnenor.boags.utils.Config;

import java.io.Serializable;

public class ProFileEntity implements Serializable {

    /**
     * Flags such as is_cert and is_nopassword are strings, not booleans, holding whatever the
     * stored JSON gave; nothing in this class interprets them.
     */
    private String is_cert;
    private String school_name;
    private String real_name;
    private String is_nopassword;
    private int bindedCardNum;
    /**
     * The balances are strings, copied as stored; parse them before any arithmetic or comparison.
     */
    private String yjf_balance;
    private String stuempno;
    private String mobile;
    private String yjf_bind_id;
    private String studentno;
    private String ykt_balance;
    private String school_logo;
    private String school_id;
    private String ykt_type;
    private int nopassword_amount;

    /**
     * Private, so outside code gets instances through getInstance, which uses this for the
     * empty-profile case.
     */
    private ProFileEntity() {
    }

    /**
     * Returns the stored JSON text without parsing it, or "" when no profile has been saved. Mode
     * 0 is Context.MODE_PRIVATE.
     */
    public static String getData(Context pContext){
        SharedPreferences localSharedPreferences = pContext.getSharedPreferences("datas", 0);
        return localSharedPreferences.getString("currentuser_profile", "");
    }
    public static ProFileEntity getInstance(Context pContext){

        // Reads the same file and key that setData and getData use, so all three must keep "datas"
        // and "currentuser_profile" in step.
        SharedPreferences localSharedPreferences = pContext.getSharedPreferences("datas", 0);
        String str = localSharedPreferences.getString("currentuser_profile", "");
        Config.putLog(str);
        // An empty or missing entry yields a fresh instance whose fields are null or 0, never a
        // null reference. Text that is not valid JSON goes to fastjson, which throws instead of
        // returning.
        return TextUtils.isEmpty(str) ? new ProFileEntity() : JSON.parseObject(str,ProFileEntity.class);
    }

    /**
     * Stores profile as given, with no check that it parses; apply writes in the background, so a read
     * right after sees the new value in memory.
     */
    public static void setData(Context pContext , String profile){
        SharedPreferences localSharedPreferences = pContext.getSharedPreferences("datas", 0);
        SharedPreferences.Editor editor = localSharedPreferences.edit();
        editor.putString("currentuser_profile",profile);
        editor.apply();
    }

    public int getBindedCardNum() {
        return bindedCardNum;
    }

    public String getIs_cert() {
        return is_cert;
    }

    public String getIs_nopassword() {
        return is_nopassword;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNopassword_amount() {
        return nopassword_amount;
    }

    public String getReal_name() {
        // Unlike the other getters, this maps both null and empty to "", so callers can display or
        // concatenate it without a null check.
        return TextUtils.isEmpty(real_name) ? "" : real_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_logo() {
        return school_logo;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getStudentno() {
        return studentno;
    }

    public String getStuempno() {
        return stuempno;
    }

    public String getYjf_balance() {
        return yjf_balance;
    }

    public String getYjf_bind_id() {
        return yjf_bind_id;
    }

    public String getYkt_balance() {
        return ykt_balance;
    }

    public String getYkt_type() {
        return ykt_type;
    }

    public void setBindedCardNum(int bindedCardNum) {
        this.bindedCardNum = bindedCardNum;
    }

    public void setIs_cert(String is_cert) {
        this.is_cert = is_cert;
    }

    public void setIs_nopassword(String is_nopassword) {
        this.is_nopassword = is_nopassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNopassword_amount(int nopassword_amount) {
        this.nopassword_amount = nopassword_amount;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setSchool_logo(String school_logo) {
        this.school_logo = school_logo;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setStudentno(String studentno) {
        this.studentno = studentno;
    }

    public void setStuempno(String stuempno) {
        this.stuempno = stuempno;
    }

    public void setYjf_balance(String yjf_balance) {
        this.yjf_balance = yjf_balance;
    }

    public void setYjf_bind_id(String yjf_bind_id) {
        this.yjf_bind_id = yjf_bind_id;
    }

    public void setYkt_balance(String ykt_balance) {
        this.ykt_balance = ykt_balance;
    }

    public void setYkt_type(String ykt_type) {
        this.ykt_type = ykt_type;
    }
}
