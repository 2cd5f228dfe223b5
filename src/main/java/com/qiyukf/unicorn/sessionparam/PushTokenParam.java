/*
 * Attachment of type 110 whose single string field, tagged by @JsonField as "push_token", is
 * filled through its setter.
 */
package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(110)
public class PushTokenParam extends BaseAttachment {

    @JsonField("push_token")
    private String pushToken;

    public final void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
