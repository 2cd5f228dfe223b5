package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 修改默认卡项
 */
public class SetDefaultCardResult implements Serializable
{
}
