/*
 * Pairs each Android state attribute with the color used for it.
 */
package com.dorrafen.superpayment.res;

class ColorStateAttr {
    int[] states;//StateSet
    Object[] colors;//"#color"
}
