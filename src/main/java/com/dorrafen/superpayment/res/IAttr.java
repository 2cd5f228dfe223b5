/*
 * Marker type for the source kinds a DrawableAttr density slot can hold.
 */
package com.dorrafen.superpayment.res;

interface IAttr
{
}
