/*
 * Serializable pair of a String value and a stable flag.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class ExtraParam implements Serializable {

    private String value;
    /** 是否为稳定的参数 */
    private boolean stable;

    /**
     * The one-argument form marks the value as not stable. Use the two-argument form or setStable
     * to make it true.
     */
    public ExtraParam(String value) {
        this.value = value;
        this.stable = false;
    }

    public ExtraParam(String value, boolean stable) {
        this.value = value;
        this.stable = stable;
    }

    public String getValue() {
        return value;
    }

    public boolean isStable() {
        return stable;
    }

    public void setStable(boolean stable) {
        this.stable = stable;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
