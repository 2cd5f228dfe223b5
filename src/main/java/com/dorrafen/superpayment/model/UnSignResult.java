/*
 * An empty Serializable type with no fields or behaviour.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

public class UnSignResult  implements Serializable
{
}
