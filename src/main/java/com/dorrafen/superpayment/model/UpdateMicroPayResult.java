package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 *修改无密码消费
 */
public class UpdateMicroPayResult implements Serializable
{
}
