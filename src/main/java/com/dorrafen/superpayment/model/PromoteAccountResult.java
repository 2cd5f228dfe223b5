package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 分账户资金划转
 *
 */
public class PromoteAccountResult implements Serializable
{
}
