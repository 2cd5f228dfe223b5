/*
 * Plain holder for a borrow record: total and remaining amounts, installment figures, status and
 * date fields, and an order number. No defaults are set, so unset numbers read 0 and unset strings
 * read null, and the getters return them as stored without conversion.
 */
package com.ixnenor.boags.bean;

public class BorrowRecordInfo {
	/**
	 * Amounts are float values, unlike the String amounts held by the other beans here.
	 */
	private float amount, remain_amount, current_installment_amount,
			installment_amount;
	/**
	 * Installment counts and positions are ints, and current_installment_repay_date is an int as
	 * well, unlike the String repay_date.
	 */
	private int installments, current_installment,
			current_installment_repay_date, remain_installments;
	/**
	 * Status, times, repayment type and message are kept as raw strings with no parsing.
	 */
	private String status, create_time, repayment_type, result_message,
			repay_date, order_no;

	public float getAmount() {
		return amount;
	}

	public String getCreate_time() {
		return create_time;
	}

	public int getCurrent_installment() {
		return current_installment;
	}

	public float getCurrent_installment_amount() {
		return current_installment_amount;
	}

	/**
	 * Returns the int form; the String repay_date is a separate field with its own getter.
	 */
	public int getCurrent_installment_repay_date() {
		return current_installment_repay_date;
	}

	public float getInstallment_amount() {
		return installment_amount;
	}

	public int getInstallments() {
		return installments;
	}

	public String getOrder_no() {
		return order_no;
	}

	public float getRemain_amount() {
		return remain_amount;
	}

	public int getRemain_installments() {
		return remain_installments;
	}

	public String getRepay_date() {
		return repay_date;
	}

	public String getRepayment_type() {
		return repayment_type;
	}

	public String getResult_message() {
		return result_message;
	}

	public String getStatus() {
		return status;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setCurrent_installment(int current_installment) {
		this.current_installment = current_installment;
	}

	public void setCurrent_installment_amount(float current_installment_amount) {
		this.current_installment_amount = current_installment_amount;
	}

	public void setCurrent_installment_repay_date(
			int current_installment_repay_date) {
		this.current_installment_repay_date = current_installment_repay_date;
	}

	public void setInstallment_amount(float installment_amount) {
		this.installment_amount = installment_amount;
	}

	public void setInstallments(int installments) {
		this.installments = installments;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setRemain_amount(float remain_amount) {
		this.remain_amount = remain_amount;
	}

	public void setRemain_installments(int remain_installments) {
		this.remain_installments = remain_installments;
	}

	public void setRepay_date(String repay_date) {
		this.repay_date = repay_date;
	}

	public void setRepayment_type(String repayment_type) {
		this.repayment_type = repayment_type;
	}

	public void setResult_message(String result_message) {
		this.result_message = result_message;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
