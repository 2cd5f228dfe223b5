/*
 * Holds one recharge target as a plain value object with getters and setters. Every field but
 * recharge_school_id starts as an empty string, so those getters return "" until something sets
 * them.
 */
package com.ixnenor.boags.bean;

public class YKTRecord {
    /**
     * Has no initializer, so it reads as null until setRecharge_school_id is called, unlike the
     * other fields.
     */
    private String recharge_school_id;
    private String school_logo_url = "";
    private String recharge_school_name = "";
    private String recharge_stuempno = "";
    private String recharge_ykt_name = "";

    public String getRecharge_school_id() {
        return this.recharge_school_id;
    }

    public String getRecharge_school_name() {
        return this.recharge_school_name;
    }

    public String getRecharge_stuempno() {
        return this.recharge_stuempno;
    }

    public String getRecharge_ykt_name() {
        return this.recharge_ykt_name;
    }

    public String getSchool_logo_url() {
        return this.school_logo_url;
    }

    public void setRecharge_school_id(String recharge_school_id) {
        this.recharge_school_id = recharge_school_id;
    }

    public void setRecharge_school_name(String recharge_school_name) {
        this.recharge_school_name = recharge_school_name;
    }

    public void setRecharge_stuempno(String recharge_stuempno) {
        this.recharge_stuempno = recharge_stuempno;
    }

    public void setRecharge_ykt_name(String recharge_ykt_name) {
        this.recharge_ykt_name = recharge_ykt_name;
    }

    /**
     * Setters store their argument as given, so passing null here brings back null from the getter
     * despite the "" default.
     */
    public void setSchool_logo_url(String school_logo_url) {
        this.school_logo_url = school_logo_url;
    }
}
