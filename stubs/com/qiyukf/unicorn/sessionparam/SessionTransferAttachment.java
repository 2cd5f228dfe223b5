/*
 * Stand-in for the chat SDK's SessionTransferAttachment (not served): asks the server to move a robot session (by its id) to another kind of service.
 */
package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(53)
public class SessionTransferAttachment extends BaseAttachment {
    @JsonField("sessionid")
    private String sessionId;
    @JsonField("type")
    private int transferType;

    public SessionTransferAttachment() {
    }

    public SessionTransferAttachment(String sessionId, int transferType) {
        this.sessionId = sessionId;
        this.transferType = transferType;
    }
}
