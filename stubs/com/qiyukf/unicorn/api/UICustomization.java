/*
 * Stand-in for the chat SDK's UICustomization (not served): the host's look settings for the chat screen (0 or null: the SDK's own).
 */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int msgListViewDividerHeight;
    public String leftAvatar;
    public String rightAvatar;
    public float tipsTextSize;
    public int tipsTextColor;
    public int msgRichTextItemBackgroundLeft;
    public int msgRichTextItemBackgroundRight;
}
