/*
 * Stand-in for the chat SDK's JsonField (not served): the JSON key an attachment field is written and read under.
 */
package com.qiyukf.unicorn.attachment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String value();
}
