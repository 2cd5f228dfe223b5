/*
 * Empty Serializable type: it has no fields, so it carries nothing beyond its type.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class ConfirmPayPwdResult implements Serializable {
}
