/*
 * Holds a read-only tip message of type 15 carrying a code, a before value and a message.
 * BaseAttachment's reflective parse fills them under the keys of the same names, and only getters
 * expose them.
 */
package com.qiyukf.unicorn.attachment.message;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(15)
public class TipAttachment extends BaseAttachment {

    @JsonField("code")
    private int code;

    @JsonField("before")
    private int before;

    @JsonField("message")
    private String message;

    public final int getCode() {
        return code;
    }

    public final int getBefore() {
        return before;
    }

    public final String getMessage() {
        return message;
    }

}
