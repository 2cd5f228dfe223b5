/*
 * Holds the label of one pay-type row; SPaymentActivity matches that exact string to pick the
 * flow.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

/**
 * 支付方式项目
 */
public class PayTypeItem {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
