package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 运营方开户
 *
 */
public class OpenAccountResult implements Serializable
{
}
