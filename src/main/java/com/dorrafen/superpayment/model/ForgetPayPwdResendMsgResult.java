/*
 * An empty Serializable type that carries no fields or behaviour.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class ForgetPayPwdResendMsgResult  implements Serializable
{
}
