package com.dorrafen.superpayment;

/**
 * This class has no fields, so no custom attribute ids can be referenced from code through it.
 */
public final class R$attr {
}
