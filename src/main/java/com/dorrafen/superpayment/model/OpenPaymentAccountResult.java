package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 开通交易账户
 *
 */
public class OpenPaymentAccountResult implements Serializable
{
}
