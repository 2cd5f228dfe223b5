/*
 * Empty abstract base for the presenters, declaring no state or methods.
 */
package com.dorrafen.fastpay;

public abstract class BasePresenter {
}
