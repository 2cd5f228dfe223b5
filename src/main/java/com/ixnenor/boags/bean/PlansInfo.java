/*
 * Plain mutable bean for one installment plan. The setters store values unchecked, so a zero or
 * negative count or day passes through as given.
 */
package com.ixnenor.boags.bean;

public class PlansInfo {

    private float installment_amount;//  每期还款金额
    private int installments;//  期数
    private int repay_date;//  还款日

    public float getInstallment_amount() {
        return installment_amount;
    }

    public int getInstallments() {
        return installments;
    }

    public int getRepay_date() {
        return repay_date;
    }

    /**
     * Kept as a float, so exact cents are not guaranteed; round or format the value before display
     * or summing.
     */
    public void setInstallment_amount(float installment_amount) {
        this.installment_amount = installment_amount;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public void setRepay_date(int repay_date) {
        this.repay_date = repay_date;
    }
}
