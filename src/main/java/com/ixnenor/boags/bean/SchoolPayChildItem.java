/*
 * Holds one second-level tuition item. Its constructor sets every field to "", so getters return
 * empty strings rather than null until a setter stores something else.
 */
package com.ixnenor.boags.bean;

/**
 * 学费二级项目
 */

public class SchoolPayChildItem{

    /**
     * Amount and multiplePay are strings; nothing in this class parses or validates them.
     */
    private String amount;
    private String multiplePay;
    private String prj_key;
    private String prj_name;
    private String sub_prj_explain;
    private String sub_prj_remark;

    /**
     * Lets callers test a fresh object with isEmpty without null checks. A setter given null still
     * makes that getter return null.
     */
    public SchoolPayChildItem(){
        prj_key = "";
        prj_name = "";
        amount = "";
        multiplePay = "";
        sub_prj_explain = "";
        sub_prj_remark = "";
    }


    public String getAmount() {
        return amount;
    }

    public String getMultiplePay() {
        return multiplePay;
    }

    public String getPrj_key() {
        return prj_key;
    }

    public String getPrj_name() {
        return prj_name;
    }

    public String getSub_prj_explain() {
        return sub_prj_explain;
    }

    public String getSub_prj_remark() {
        return sub_prj_remark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMultiplePay(String multiplePay) {
        this.multiplePay = multiplePay;
    }

    public void setPrj_key(String prj_key) {
        this.prj_key = prj_key;
    }

    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public void setSub_prj_explain(String sub_prj_explain) {
        this.sub_prj_explain = sub_prj_explain;
    }

    public void setSub_prj_remark(String sub_prj_remark) {
        this.sub_prj_remark = sub_prj_remark;
    }


}
