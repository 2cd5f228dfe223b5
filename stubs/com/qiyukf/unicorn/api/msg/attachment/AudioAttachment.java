/*
 * Stand-in for the chat SDK's AudioAttachment (not served): a voice message's content, with its text once transcribed.
 */
package com.qiyukf.unicorn.api.msg.attachment;

public class AudioAttachment extends FileAttachment {
    private String text;
    private boolean autoTransform;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAutoTransform(boolean autoTransform) {
        this.autoTransform = autoTransform;
    }
}
