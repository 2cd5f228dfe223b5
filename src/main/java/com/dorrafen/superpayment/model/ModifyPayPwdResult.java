package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 交易密码修改
 *
 */
public class ModifyPayPwdResult implements Serializable
{
}
