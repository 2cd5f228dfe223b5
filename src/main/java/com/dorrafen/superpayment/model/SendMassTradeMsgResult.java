package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 发送支付验证码<br>
 *
 */
public class SendMassTradeMsgResult implements Serializable
{
}
