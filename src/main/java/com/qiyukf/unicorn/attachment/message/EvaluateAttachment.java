/*
 * Holds a read-only evaluation message of type 6. BaseAttachment's reflective parse fills the
 * session id from "sessionid" through its long branch and the value from "evaluate" through its
 * int branch.
 */
package com.qiyukf.unicorn.attachment.message;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(6)
public class EvaluateAttachment extends BaseAttachment {

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("evaluate")
    private int evaluate;

    public final long getSessionId() {
        return sessionId;
    }

    public final int getEvaluate() {
        return evaluate;
    }

}
