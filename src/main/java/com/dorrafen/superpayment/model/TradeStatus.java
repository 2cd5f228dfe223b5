/*
 * Holds two strings, out1 and out2, with plain accessors. Unlike the other classes here, it does
 * not implement Serializable.
 */
package com.dorrafen.superpayment.model;

public class TradeStatus {
    private String out1;
    private String out2;

    public String getOut1() {
        return out1;
    }

    public String getOut2() {
        return out2;
    }

    public void setOut1(String out1) {
        this.out1 = out1;
    }

    public void setOut2(String out2) {
        this.out2 = out2;
    }
}
