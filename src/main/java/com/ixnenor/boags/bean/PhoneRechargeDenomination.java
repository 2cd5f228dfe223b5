/*
 * Pairs an int id with a denomination kept as text; id is 0 and denomination is null until set.
 */
package com.ixnenor.boags.bean;

public class PhoneRechargeDenomination {

    private int id;

    private String denomination;

    public String getDenomination() {
        return denomination;
    }

    public int getId() {
        return id;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setId(int id) {
        this.id = id;
    }
}
