/*
 * Attachment of type 113 holding one integer flag, tagged by @JsonField as "is_open"; it stays 0
 * until set.
 */
package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(113)
public class OpenParam extends BaseAttachment {

    @JsonField("is_open")
    private int isOpen;

    public final void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
