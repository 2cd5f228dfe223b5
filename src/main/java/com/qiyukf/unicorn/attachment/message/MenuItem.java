/*
 * Holds a serializable name and int value pair kept in Menu.items. Menu.parseJson fills each pair
 * from the "name" and "value" keys of a list element.
 */
package com.qiyukf.unicorn.attachment.message;

import java.io.Serializable;

public final class MenuItem implements Serializable {
    private String name;
    private int value;

    public final String getName() {
        return name;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getValue() {
        return value;
    }
}
