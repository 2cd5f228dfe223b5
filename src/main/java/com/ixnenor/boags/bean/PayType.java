/*
 * Describes one payment card option with a binding id, number, amount, description, name, logo,
 * default flag and tail number, each with a getter and a setter.
 */
package com.ixnenor.boags.bean;

public class PayType {

    private String card_bindid;

    private String card_no;

    /**
     * Kept as text; no parsing happens here.
     */
    private String amount;

    private String card_desc;

    private String card_name;

    private String card_logo;

    /**
     * Stored as an int and 0 when unset; no values are given meaning here.
     */
    private int default_card;

    /**
     * Stored separately from card_no; nothing here derives one from the other, so both must be set
     * for them to stay consistent.
     */
    private String tailNumber;

    public String getAmount() {
        return amount;
    }

    public String getCard_bindid() {
        return card_bindid;
    }

    public String getCard_desc() {
        return card_desc;
    }

    public String getCard_logo() {
        return card_logo;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public int getDefault_card() {
        return default_card;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCard_bindid(String card_bindid) {
        this.card_bindid = card_bindid;
    }

    public void setCard_desc(String card_desc) {
        this.card_desc = card_desc;
    }

    public void setCard_logo(String card_logo) {
        this.card_logo = card_logo;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setDefault_card(int default_card) {
        this.default_card = default_card;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }
}
