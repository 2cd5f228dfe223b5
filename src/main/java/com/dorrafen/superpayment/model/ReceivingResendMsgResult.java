package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 重发消费验证码
 *
 */
public class ReceivingResendMsgResult implements Serializable
{
}
