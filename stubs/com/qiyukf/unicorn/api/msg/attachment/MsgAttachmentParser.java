/*
 * Stand-in for the chat SDK's MsgAttachmentParser (not served): turns an attachment's JSON back into the attachment.
 */
package com.qiyukf.unicorn.api.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
