/*
 * Stand-in for the chat SDK's AttachmentType (not served): the protocol command number of an attachment class (written as "cmd").
 */
package com.qiyukf.unicorn.attachment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AttachmentType {
    int value();
}
