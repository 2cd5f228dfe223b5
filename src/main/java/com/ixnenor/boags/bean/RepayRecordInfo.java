/*
 * Holds one loan's repayment summary, filled field by field through setters. Loan and installment
 * amounts are floats, while remaining amount, installment counts, dates and codes are strings.
 * Callers must parse the string fields before comparing them or doing arithmetic, and nothing here
 * keeps the fields consistent with each other.
 */
package com.ixnenor.boags.bean;

public class RepayRecordInfo {

    private String create_time;//  借款申请时间(format、yyyy-MM-dd HH:mm:ss)
    /**
     * As a float this sum can carry rounding error; format it before display rather than printing
     * the raw value.
     */
    private float current_installment_amount;//  当前期还款总额(取当前期全部还款项目总和)
    /**
     * An int, while repay_date below is a string that may be empty, so comparing the two requires
     * parsing and an empty check first.
     */
    private int current_installment_repay_date;//  当前期还款日期
    private float installment_amount;//  每期还款金额
    /**
     * Kept as a string, unlike PlansInfo.installments, which is an int, so moving a value between
     * the two classes needs parsing.
     */
    private String installments;//  总期数
    private float loan_amount;//  借款金额
    private String order_no;//  借款申请编号
    /**
     * A string, so test for "0" with equals; "0.00" or "0" with other formatting would not match
     * that text.
     */
    private String remain_amount;//  剩余应还款金额(若借款已完成,则显示0)
    private float repay_amount;//  已还款期数
    /**
     * Can be "" rather than null, so check with isEmpty as well as for null before parsing or
     * showing it.
     */
    private String repay_date;//  还款日(若为等额本金实还，则直接显示为空字符串)
    private String repay_rest_installments;//  剩余还款期数(若借款已完成,则显示0)
    private String repayment_type;//  还款方式0:等额本息,1:等额本金
    /**
     * Codes are strings, as is repayment_type, so compare them with equals, not ==, and not as
     * ints without parsing.
     */
    private String status;//  借款状态(0:待打款 1:借款中 2:已完成 3:失败 4:打款中)

    public String getCreate_time() {
        return create_time;
    }

    public float getCurrent_installment_amount() {
        return current_installment_amount;
    }

    public int getCurrent_installment_repay_date() {
        return current_installment_repay_date;
    }

    public float getInstallment_amount() {
        return installment_amount;
    }

    public String getInstallments() {
        return installments;
    }

    public float getLoan_amount() {
        return loan_amount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getRemain_amount() {
        return remain_amount;
    }

    public float getRepay_amount() {
        return repay_amount;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public String getRepay_rest_installments() {
        return repay_rest_installments;
    }

    public String getRepayment_type() {
        return repayment_type;
    }

    public String getStatus() {
        return status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrent_installment_amount(float current_installment_amount) {
        this.current_installment_amount = current_installment_amount;
    }

    public void setCurrent_installment_repay_date(int current_installment_repay_date) {
        this.current_installment_repay_date = current_installment_repay_date;
    }

    public void setInstallment_amount(float installment_amount) {
        this.installment_amount = installment_amount;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    public void setLoan_amount(float loan_amount) {
        this.loan_amount = loan_amount;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setRemain_amount(String remain_amount) {
        this.remain_amount = remain_amount;
    }

    public void setRepay_amount(float repay_amount) {
        this.repay_amount = repay_amount;
    }

    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }

    public void setRepay_rest_installments(String repay_rest_installments) {
        this.repay_rest_installments = repay_rest_installments;
    }

    public void setRepayment_type(String repayment_type) {
        this.repayment_type = repayment_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
