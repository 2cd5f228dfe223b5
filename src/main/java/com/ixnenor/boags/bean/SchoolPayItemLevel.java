/*
 * Holds one third-level tuition item with plain getters and setters. Unlike SchoolPayChildItem it
 * sets no defaults, so every field reads null until set.
 */
package com.ixnenor.boags.bean;

/**
 * 学费三级项目
 */

public class SchoolPayItemLevel {

    private String amount;
    /**
     * A string id, so compare it with equals; null until set.
     */
    private String level_id;
    private String level_name;
    /**
     * Shares the prj_key name with SchoolPayChildItem, but nothing here links the two; any
     * matching by key is done by the caller.
     */
    private String prj_key;
    private String sub_prj_explain;
    private String sub_prj_remark;

    public String getAmount() {
        return amount;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getPrj_key() {
        return prj_key;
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

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setPrj_key(String prj_key) {
        this.prj_key = prj_key;
    }

    public void setSub_prj_explain(String sub_prj_explain) {
        this.sub_prj_explain = sub_prj_explain;
    }

    public void setSub_prj_remark(String sub_prj_remark) {
        this.sub_prj_remark = sub_prj_remark;
    }

}
