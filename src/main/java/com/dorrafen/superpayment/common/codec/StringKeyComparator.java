/*
 * Orders signing keys by String.compareTo; the casts make a non-String key throw
 * ClassCastException.
 */
package com.dorrafen.superpayment.common.codec;

import java.util.Comparator;

final class StringKeyComparator implements Comparator {
    public final int compareStrings(String o1, String o2) {
        return o1.compareTo(o2);
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return compareStrings((String) o1, (String) o2);
    }
}
