/*
 * Attachment of type 5 carrying one long field, tagged by @JsonField as "sessionid", which stays 0
 * until set.
 */
package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(5)
public class SessionIdParam extends BaseAttachment {

    @JsonField("sessionid")
    private long sessionId;

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
