/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class VerifyPayPwdResult implements Serializable {
}
